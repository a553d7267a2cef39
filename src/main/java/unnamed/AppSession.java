/*
 * Keeps one eagerly created session with one Settings object, so every caller of
 * instance().settings() reads and writes the same alive flag.
 */
package unnamed;

/** The app's process-wide session and its settings. */
public final class AppSession {
    private static final AppSession SESSION = new AppSession();
    private final Settings settings = new Settings();

    public static AppSession instance() {
        return SESSION;
    }

    public Settings settings() {
        return settings;
    }

    public static final class Settings {
        /**
         * Starts false and changes only through setAlive; there is no locking around it.
         */
        private boolean alive;

        public boolean isAlive() {
            return alive;
        }

        public void setAlive(boolean alive) {
            this.alive = alive;
        }
    }
}
