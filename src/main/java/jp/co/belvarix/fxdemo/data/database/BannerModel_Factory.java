package jp.co.belvarix.fxdemo.data.database;

import e8.a_2;

/**
 * Provider that builds a new banner model each time get is called, fetching the dao from its own
 * provider at that moment.
 */
public final class BannerModel_Factory implements a_2<BannerModel> {
  private final a_2<BannerDao> bannerDaoProvider;

  public BannerModel_Factory(a_2<BannerDao> bannerDaoProvider) {
    this.bannerDaoProvider = bannerDaoProvider;
  }

  @Override
  public BannerModel get() {
    return newInstance(bannerDaoProvider.get());
  }

  public static BannerModel_Factory create(a_2<BannerDao> bannerDaoProvider) {
    return new BannerModel_Factory(bannerDaoProvider);
  }

  /**
   * Lets a model be built directly from an existing dao without a provider.
   */
  public static BannerModel newInstance(BannerDao bannerDao) {
    return new BannerModel(bannerDao);
  }
}
