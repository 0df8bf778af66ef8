/*
 * Tells ListAdapter how to diff QuestionAnswer lists. Two entries count as the same item when
 * their question text is equal, so two entries with identical questions are matched to each other.
 * They have the same contents only when the objects are equal as a whole.
 */
package faq;

import androidx.recyclerview.widget.DiffUtil;

import jp.co.belvarix.fxdemo.screen.profile.data.QuestionAnswer;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionAnswerDiffCallback extends DiffUtil.ItemCallback<QuestionAnswer> {
   public boolean areContentsTheSame(QuestionAnswer oldItem, QuestionAnswer newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);
   }

   public boolean areItemsTheSame(QuestionAnswer oldItem, QuestionAnswer newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem.getQuestion(), newItem.getQuestion());
   }
}
