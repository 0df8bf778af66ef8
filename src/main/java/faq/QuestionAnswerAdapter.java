/*
 * Shows a list of QuestionAnswer entries as expandable rows in a RecyclerView. The adapter
 * inflates one binding per row and gives each view holder a callback. A tap on the question area
 * reports the holder's current position, and the callback flips that item's expand flag in place
 * and asks for the row to be redrawn. bindAnswer then shows or hides the answer text and sets the
 * indicator to match. List diffing is delegated to QuestionAnswerDiffCallback.
 */
package faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProfileFaqItemBinding;

import jp.co.belvarix.fxdemo.screen.profile.data.QuestionAnswer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionAnswerAdapter extends ListAdapter<QuestionAnswer, QuestionAnswerAdapter.QuestionAnswerViewHolder> {
   public QuestionAnswerAdapter() {
      super(new QuestionAnswerDiffCallback());
   }

   /**
    * Lets the click callback built in onCreateViewHolder read the current list item at a given
    * position.
    */
   public static final QuestionAnswer onCreateViewHolder$getAnswerAt(QuestionAnswerAdapter $this, int position) {
      return (QuestionAnswer)$this.getItem(position);
   }

   public void onBindViewHolder(QuestionAnswerAdapter.QuestionAnswerViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      QuestionAnswer questionAnswer = (QuestionAnswer)this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(questionAnswer, "questionAnswer");
      holder.bindAnswer(questionAnswer);
   }

   public QuestionAnswerAdapter.QuestionAnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ProfileFaqItemBinding faqItemBinding = ProfileFaqItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(faqItemBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
      return new QuestionAnswerAdapter.QuestionAnswerViewHolder(faqItemBinding, new Function1() {
         public Object invoke(Object position) {
            this.invoke(((Number)position).intValue());
            return Unit.INSTANCE;
         }

         // Toggles the expanded state of the tapped question
         public final void invoke(int pos) {
            QuestionAnswer questionAnswerAtPosition = QuestionAnswerAdapter.onCreateViewHolder$getAnswerAt(QuestionAnswerAdapter.this, pos);
            // The item object is changed in place rather than replaced through a new list, so
            // notifyItemChanged is what makes the row rebind with the new flag.
            questionAnswerAtPosition.setExpand(questionAnswerAtPosition.isExpand() ^ true);
            QuestionAnswerAdapter.this.notifyItemChanged(pos);
         }
      });
   }

   public static final class QuestionAnswerViewHolder extends RecyclerView.ViewHolder {
      private final ProfileFaqItemBinding binding;

      public QuestionAnswerViewHolder(ProfileFaqItemBinding binding, Function1<? super Integer, Unit> onQuestionClicked) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         Intrinsics.checkNotNullParameter(onQuestionClicked, "onQuestionClicked");
         this.binding = binding;
         // Only the question background reacts to taps, so clicking the visible answer text does
         // not collapse the row.
         binding.questionBackground.setOnClickListener(view -> handleItemClick(this, onQuestionClicked, view));
      }

      private static final void handleItemClick(QuestionAnswerAdapter.QuestionAnswerViewHolder holder, Function1 onQuestionClicked, View view) {
         Intrinsics.checkNotNullParameter(holder, "this$0");
         Intrinsics.checkNotNullParameter(onQuestionClicked, "$onQuestionClicked");
         int position = holder.getBindingAdapterPosition();
         // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder is no
         // longer bound to an item, and such taps are ignored.
         if (position != -1) {
            onQuestionClicked.invoke(position);
         }

      }

      public final void bindAnswer(QuestionAnswer questionAnswer) {
         Intrinsics.checkNotNullParameter(questionAnswer, "questionAnswer");
         this.binding.questionText.setText((CharSequence)questionAnswer.getQuestion());
         this.binding.answerText.setText((CharSequence)questionAnswer.getAnswer());
         View answerView = this.binding.answerText;
         Intrinsics.checkNotNullExpressionValue(answerView, "binding.answerText");
         // 0 is View.VISIBLE and 8 is View.GONE, so a collapsed answer takes up no space in the
         // row.
         answerView.setVisibility(questionAnswer.isExpand() ? 0 : 8);
         // The indicator's selected state follows the same expand flag, so it is refreshed on
         // every bind together with the answer's visibility.
         this.binding.contentExpandIndicator.setSelected(questionAnswer.isExpand());
      }
   }
}
