package unnamed;

/** Marks a page's presenter: the object that loads the page's data and calls its view back. */
public interface BasePresenter {
}
