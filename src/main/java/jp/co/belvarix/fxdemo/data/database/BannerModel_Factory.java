/*
 * Supplies BannerModel instances for dependency injection. get() asks bannerDaoProvider for a
 * BannerDao on every call and passes it to newInstance, so each call builds a new BannerModel;
 * create only wraps the provider.
 */
package jp.co.belvarix.fxdemo.data.database;

import javax.inject.Provider;

public final class BannerModel_Factory implements Provider<BannerModel> {
  private final Provider<BannerDao> bannerDaoProvider;

  public BannerModel_Factory(Provider<BannerDao> bannerDaoProvider) {
    this.bannerDaoProvider = bannerDaoProvider;
  }

  @Override
  public BannerModel get() {
    return newInstance(bannerDaoProvider.get());
  }

  public static BannerModel_Factory create(Provider<BannerDao> bannerDaoProvider) {
    return new BannerModel_Factory(bannerDaoProvider);
  }

  public static BannerModel newInstance(BannerDao bannerDao) {
    return new BannerModel(bannerDao);
  }
}
