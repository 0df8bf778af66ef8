/*
 * Process-wide singleton that ends the study-group session by clearing the drawer held by
 * DrawerController.
 */
package app.article2;

/**
 * The study-group session: it starts when StudyGroupFragment hands its drawer to DrawerController
 * and ends when the user leaves the group, which drops that drawer so the shared controller keeps
 * no view of the closed screen.
 */
public class SessionTracker {
    private static SessionTracker instance;

    private SessionTracker() {
    }

    /**
     * Synchronized, so racing first calls still create only one instance.
     */
    public static synchronized SessionTracker getInstance() {
        if (instance == null) {
            instance = new SessionTracker();
        }
        return instance;
    }

    public void endSession() {
        DrawerController.getInstance().setDrawer(null);
    }
}
