/*
 * Declares the binding type for the display layout. The constructor passes the binding component,
 * root and local field count to ViewDataBinding, and keeps the root LinearLayout, the separator
 * and the three text views as final fields. Subclasses implement setViewModel. The tests read
 * firstText, secondText and thirdText as the main line, the second line and the memory line.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.calc.KeypadListener;

/**
 * Base binding for the display layout: a separator and three text views.
 */
public abstract class DisplayLayoutBinding extends ViewDataBinding {
   /**
    * Set through setViewModel. The field may be null until then.
    */
   public KeypadListener viewModel;
   public final LinearLayout rootLayout;
   public final View separator;
   public final AppCompatTextView firstText;
   public final AppCompatTextView secondText;
   public final AppCompatTextView thirdText;

   /**
    * localFieldCount goes straight to ViewDataBinding, and the view arguments are kept as given,
    * without null checks.
    */
   public DisplayLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, View separator, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.separator = separator;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }

   /**
    * The type is KeypadListener, the same as the main layout's view model.
    */
   public abstract void setViewModel(KeypadListener viewModel);
}
