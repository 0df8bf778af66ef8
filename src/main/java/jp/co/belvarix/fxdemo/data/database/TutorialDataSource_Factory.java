/*
 * Supplies TutorialDataSource instances for injection: get builds a fresh one on each call, while
 * create returns one shared factory held in a lazily loaded nested class.
 */
package jp.co.belvarix.fxdemo.data.database;

import javax.inject.Provider;

public final class TutorialDataSource_Factory implements Provider {
  @Override
  public TutorialDataSource get() {
    return newInstance();
  }

  public static TutorialDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TutorialDataSource newInstance() {
    return new TutorialDataSource();
  }

  private static final class InstanceHolder {
    private static final TutorialDataSource_Factory INSTANCE = new TutorialDataSource_Factory();
  }
}
