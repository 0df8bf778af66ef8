/*
 * Assigns injected dependencies straight into a ContactFragment's fields through one static setter
 * per field. setQuickModeHandler stores its argument in the screenNavigator field, and
 * setSendEmailUseCase stores its argument in sendEmailUseCase.
 */
package faq;

import feedback.FeedbackMailer;

import dagger.MembersInjector;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.screen.profile.faq_and_contact.ContactFragment;

public abstract class FaqAndContactInjector implements MembersInjector {
   public static void setQuickModeHandler(ContactFragment instance, QuickModeNavigator quickModeHandler) {
      instance.screenNavigator = quickModeHandler;
   }

   public static void setSendEmailUseCase(ContactFragment instance, FeedbackMailer sendEmailUseCase) {
      instance.sendEmailUseCase = sendEmailUseCase;
   }
}
