/*
 * Two static helpers in the MembersInjector form, each writing one injected value straight into a
 * StudyVideoDialog field. The AnalyticsLogger goes into navigator and the BottomNavigator goes
 * into repository, exactly as the parameter types state.
 */
package app.dialog3;

import analytics.AnalyticsLogger;

import navigation.BottomNavigator;

import dagger.MembersInjector;

/**
 * Assigns the injected fields of StudyVideoDialog directly; the fields are package-private so
 * this class in the same package can write them.
 */
public abstract class StudyVideoDialogInjector implements MembersInjector<StudyVideoDialog> {
    public static void injectNavigator(StudyVideoDialog studyVideoDialog, AnalyticsLogger navigator) {
        studyVideoDialog.navigator = navigator;
    }

    public static void injectRepository(StudyVideoDialog studyVideoDialog, BottomNavigator repository) {
        studyVideoDialog.repository = repository;
    }
}
