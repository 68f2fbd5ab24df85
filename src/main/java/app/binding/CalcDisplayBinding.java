/*
 * Renders three text lines from the controller of a KeypadListener: the main result in firstText,
 * a secondary line in secondText and the memory line in thirdText. setViewModel and property
 * changes of the observed listener set bits in mDirtyFlags. executeBindings takes and clears those
 * bits under a lock, then rebuilds only the lines whose bits are set, each one passed through
 * ExponentFormatter into a Spanned. Bits 0x1 and 0x10 refresh all three lines, while 0x2, 0x4 and
 * 0x8 each target a single line.
 */
package app.binding;

import android.text.Spanned;
import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixsavio.calculator.R;

import app.calc.CalculatorViewModel;
import app.calc.ExponentFormatter;
import app.calc.KeypadListener;
import app.util.TextHelper;

public class CalcDisplayBinding extends DisplayLayoutBinding {
    // views that carry an id but no binding expression
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id division lands at index 4 of the mapped array, which the private
        // constructor passes on as a plain View.
        sViewsWithIds.put(R.id.division, 4);
    }

    public CalcDisplayBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root LinearLayout, 1 to 3 are the text views, and 4 is the
        // division view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CalcDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (View) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        // Stores this binding on the root view under the data binding id, where the library looks
        // it up for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than ORing it in. 0x10 is in every line's mask, so any bits it
     * overwrites would not have caused more work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Registering in slot 0 makes property changes of this listener arrive in onFieldChange with
     * localFieldId 0. The 0x1 bit is in all three line masks, so a new view model redraws every
     * line.
     */
    @Override
    public void setViewModel(@Nullable KeypadListener ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((KeypadListener) object, fieldId);
        }
        return false;
    }

    // maps the view model's property ids to the dirty flags of the text views
    private boolean onChangeViewModel(KeypadListener ViewModel, int fieldId) {
        // Example: a change with fieldId 4 sets 0x4, so the next executeBindings rewrites only
        // firstText (mask 0x15). fieldId 0 sets 0x1 and rewrites all three lines. Any other id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing inside one lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeypadListener viewModel = this.viewModel;
        Spanned memorySpanned;
        Spanned displaySpanned;
        Spanned subDisplaySpanned;

        if ((dirtyFlags & 0x1fL) != 0) {
            // memory line: empty when nothing is stored
            if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                CalculatorViewModel controller = viewModel.controller;
                // Example: content "12" gives "Memory:" followed by a thin space and "12". Empty
                // content gives an empty string, so the line is blank.
                String memoryText = controller.memory.content.length() == 0 ? ""
                        : TextHelper.newBuilder("Memory:\u2009").append(controller.memory.content).toString();
                memorySpanned = new ExponentFormatter(memoryText).toSpanned();
            } else {
                memorySpanned = null;
            }

            // main line: error text, or buffer + operation + display, "0" when empty
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                CalculatorViewModel controller = viewModel.controller;
                // The error text skips ExponentFormatter and is shown as a plain SpannedString.
                if (controller.errorState) {
                    displaySpanned = new SpannedString("Error");
                } else {
                    String operation = controller.current.operation;
                    // The buffer is added only when an operation is pending, but the display is
                    // always added. No operation and an empty display show "0".
                    String displayText = (operation.length() == 0 ? "" : viewModel.controller.current.buffer.getText())
                            + operation + viewModel.controller.current.display.getText();
                    // Example: buffer "12", operation "+" and display "3" give "12+3". With no
                    // operation and display "7", the text is just "7".
                    displaySpanned = new ExponentFormatter(displayText.length() == 0 ? "0" : displayText).toSpanned();
                }
            } else {
                displaySpanned = null;
            }

            // The secondary line uses subDisplay as it is, with no fallback for empty text.
            subDisplaySpanned = (dirtyFlags & 0x19L) != 0 && viewModel != null
                    ? new ExponentFormatter(viewModel.controller.subDisplay).toSpanned() : null;
        } else {
            // When no bit is set, every mask test below fails, so these nulls are never written to
            // a view.
            subDisplaySpanned = null;
            memorySpanned = null;
            displaySpanned = null;
        }

        // Each line is written under the same mask that built its text. It gets null when the view
        // model is null.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, displaySpanned);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, subDisplaySpanned);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, memorySpanned);
        }
    }
}
