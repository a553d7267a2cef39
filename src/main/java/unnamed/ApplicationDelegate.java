package unnamed;

/** Marks an object that stands for the Application. */
public interface ApplicationDelegate {
}
