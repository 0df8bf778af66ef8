/*
 * Declares one method that builds an AppComponent from the given ActivityServices.
 */
package app.di;

import app.di2.ActivityServices;
import app.di2.AppComponent;

public interface SubcomponentFactory {

    AppComponent create(ActivityServices services);
}
