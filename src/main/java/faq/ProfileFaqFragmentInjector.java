/*
 * Static setters write dependencies directly into a ProfileFaqFragment. setFaqDependency fills the
 * loadJsonFromAssetsUseCase field and setQuickModeDependency fills screenNavigator. Each is a
 * plain assignment that overwrites whatever value the field held before.
 */
package faq;

import feedback.LoadJsonFromAssetsUseCase;

import dagger.MembersInjector;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.screen.profile.faq_and_contact.ProfileFaqFragment;

public abstract class ProfileFaqFragmentInjector implements MembersInjector {
   public static void setFaqDependency(ProfileFaqFragment instance, LoadJsonFromAssetsUseCase faqDependency) {
      instance.loadJsonFromAssetsUseCase = faqDependency;
   }

   public static void setQuickModeDependency(ProfileFaqFragment instance, QuickModeNavigator quickModeDependency) {
      instance.screenNavigator = quickModeDependency;
   }
}
