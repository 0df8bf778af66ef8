/*
 * One callback with no arguments or result, so the implementer does the login and fetches the
 * fresh member data itself.
 */
package app.campaign;

/**
 * Events the main screen handles for its fragments: a request to log the member in again and
 * take over the fresh member data.
 */
public interface MainEventListener {

    void onMemberAuthRequested();
}
