/*
 * Connects the keypad's twenty-four buttons to a KeypadListener. The constructor finds thirty
 * views by index, gives most keys a string tag, and creates twenty-four ClickListeners numbered 1
 * to 24, each of which calls back onItemClick with its number. The first executeBindings,
 * triggered by the 0x2 bit from invalidateAll, attaches those listeners to the buttons.
 * onItemClick then turns the number into one KeypadListener call. It reads the listener from
 * mViewModel at click time, so a new listener needs no rewiring and a null one makes clicks do
 * nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixsavio.calculator.R;
import com.ixsavio.calculator.views.CalcButton;

import app.calc.KeypadListener;
import app.ui.listeners.ClickListener;

public class KeypadBinding extends AbstractKeypadBinding implements ClickListener.ItemClickCallback {
    // views that carry an id but no binding expression
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x2 asks executeBindings to attach the click listeners. Bit 0x1 records a view model
     * change, which executeBindings does not test.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback3;
    @NonNull
    public final View.OnClickListener mCallback4;
    @NonNull
    public final View.OnClickListener mCallback5;
    @NonNull
    public final View.OnClickListener mCallback6;
    @NonNull
    public final View.OnClickListener mCallback7;
    @NonNull
    public final View.OnClickListener mCallback8;
    @NonNull
    public final View.OnClickListener mCallback9;
    @NonNull
    public final View.OnClickListener mCallback10;
    @NonNull
    public final View.OnClickListener mCallback11;
    @NonNull
    public final View.OnClickListener mCallback12;
    @NonNull
    public final View.OnClickListener mCallback13;
    @NonNull
    public final View.OnClickListener mCallback14;
    @NonNull
    public final View.OnClickListener mCallback15;
    @NonNull
    public final View.OnClickListener mCallback16;
    @NonNull
    public final View.OnClickListener mCallback17;
    @NonNull
    public final View.OnClickListener mCallback18;
    @NonNull
    public final View.OnClickListener mCallback19;
    @NonNull
    public final View.OnClickListener mCallback20;
    @NonNull
    public final View.OnClickListener mCallback21;
    @NonNull
    public final View.OnClickListener mCallback22;
    @NonNull
    public final View.OnClickListener mCallback23;
    @NonNull
    public final View.OnClickListener mCallback24;

    static {
        sViewsWithIds = new SparseIntArray();

        // The guidelines take indices 25 to 29; indices 0 to 24 hold the root and the keys.
        sViewsWithIds.put(R.id.guide_1, 25);

        sViewsWithIds.put(R.id.guide_2, 26);

        sViewsWithIds.put(R.id.guide_3, 27);

        sViewsWithIds.put(R.id.guide_4, 28);

        sViewsWithIds.put(R.id.guide_5, 29);

    }

    public KeypadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: 0 for the root, 1 to 24 for the keys, and 25 to 29 for the guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 30, null, sViewsWithIds));
    }

    private KeypadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match AbstractKeypadBinding's constructor. The indices do not follow
        // digit values: zeroButton is bindings[21] and oneButton is bindings[17].
        super(bindingComponent, root, 1
                , (CalcButton) bindings[21]
                , (CalcButton) bindings[17]
                , (CalcButton) bindings[18]
                , (CalcButton) bindings[19]
                , (CalcButton) bindings[13]
                , (CalcButton) bindings[14]
                , (CalcButton) bindings[15]
                , (CalcButton) bindings[9]
                , (CalcButton) bindings[10]
                , (CalcButton) bindings[11]
                , (CalcButton) bindings[23]
                , (CalcButton) bindings[5]
                , (CalcButton) bindings[8]
                , (CalcButton) bindings[22]
                , (CalcButton) bindings[24]
                , (CalcButton) bindings[3]
                , (CalcButton) bindings[4]
                , (CalcButton) bindings[1]
                , (CalcButton) bindings[2]
                , (CalcButton) bindings[12]
                , (CalcButton) bindings[6]
                , (CalcButton) bindings[20]
                , (CalcButton) bindings[7]
                , (CalcButton) bindings[16]
                , (Guideline) bindings[25]
                , (Guideline) bindings[26]
                , (Guideline) bindings[27]
                , (Guideline) bindings[28]
                , (Guideline) bindings[29]
        );
        // Each digit key is tagged with its digit as a string. The clicked view, carrying this
        // tag, is what onDigit receives.
        this.zeroButton.setTag("0");

        this.oneButton.setTag("1");

        this.twoButton.setTag("2");

        this.threeButton.setTag("3");

        this.fourButton.setTag("4");

        this.fiveButton.setTag("5");

        this.sixButton.setTag("6");

        this.sevenButton.setTag("7");

        this.eightButton.setTag("8");

        this.nineButton.setTag("9");

        this.deleteButton.setTag("del");

        // Clear and percent get no tag because their handlers never receive the view.
        this.clearButton.setTag(null);

        // Divide, multiply, minus and plus carry their symbol and reach onOperation together with
        // the clicked view.
        this.divideButton.setTag("/");

        this.decimalButton.setTag(".");

        this.equalsButton.setTag("=");

        // Memory minus and minus share the tag "-", and memory plus and plus share "+". They are
        // told apart only by routing: onFunction versus onOperation.
        this.memoryMinusButton.setTag("-");

        this.memoryPlusButton.setTag("+");

        // Memory clear and recall are tagged "c" and "r". Like memory minus and plus, they reach
        // onFunction together with the view.
        this.memoryClearButton.setTag("c");

        this.memoryRecallButton.setTag("r");

        this.multiplyButton.setTag("*");

        this.percentButton.setTag(null);

        this.plusButton.setTag("+");

        // Tagged "sign", although source 7 calls onToggleSign without passing the view.
        this.signButton.setTag("sign");

        this.minusButton.setTag("-");

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under the data binding id, where the library looks
        // it up for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        mCallback7 = new ClickListener(this, 7);
        mCallback8 = new ClickListener(this, 8);
        mCallback9 = new ClickListener(this, 9);
        mCallback10 = new ClickListener(this, 10);
        mCallback11 = new ClickListener(this, 11);
        mCallback12 = new ClickListener(this, 12);
        mCallback13 = new ClickListener(this, 13);
        mCallback14 = new ClickListener(this, 14);
        mCallback15 = new ClickListener(this, 15);
        mCallback16 = new ClickListener(this, 16);
        mCallback17 = new ClickListener(this, 17);
        mCallback18 = new ClickListener(this, 18);
        mCallback19 = new ClickListener(this, 19);
        mCallback20 = new ClickListener(this, 20);
        mCallback21 = new ClickListener(this, 21);
        mCallback22 = new ClickListener(this, 22);
        mCallback23 = new ClickListener(this, 23);
        mCallback24 = new ClickListener(this, 24);
        // Called after every mCallback field is assigned, because the first bind attaches them to
        // the buttons.
        invalidateAll();
    }

    /**
     * executeBindings only tests 0x2, so assigning the flags here instead of ORing them loses
     * nothing that it acts on; any pending 0x1 is dropped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including 0x1 from setViewModel, counts as pending until the next
     * executeBindings clears it.
     */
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
     * Registering in slot 0 makes property changes of this listener reach onFieldChange with
     * localFieldId 0. The click listeners read mViewModel at click time, so swapping view models
     * needs no rewiring.
     */
    @Override
    public void setViewModel(@Nullable KeypadListener ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Only field 0 of slot 0 marks the binding dirty. Any other property change of the listener,
     * or any other slot, returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing inside one lock keeps a change made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only when 0x2 is set, that is after invalidateAll. setViewModel
        // alone leaves the existing ones in place.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each key gets the callback whose number equals its mapped index. For example,
            // zeroButton is bindings[21] and gets mCallback21, which onItemClick sends to onDigit.
            this.zeroButton.setOnClickListener(mCallback21);
            this.oneButton.setOnClickListener(mCallback17);
            this.twoButton.setOnClickListener(mCallback18);
            this.threeButton.setOnClickListener(mCallback19);
            this.fourButton.setOnClickListener(mCallback13);
            this.fiveButton.setOnClickListener(mCallback14);
            this.sixButton.setOnClickListener(mCallback15);
            this.sevenButton.setOnClickListener(mCallback9);
            this.eightButton.setOnClickListener(mCallback10);
            this.nineButton.setOnClickListener(mCallback11);
            // Delete gets source 23, which calls onClearEntry. Clear gets source 5, which resets
            // the controller.
            this.deleteButton.setOnClickListener(mCallback23);
            this.clearButton.setOnClickListener(mCallback5);
            this.divideButton.setOnClickListener(mCallback8);
            this.decimalButton.setOnClickListener(mCallback22);
            this.equalsButton.setOnClickListener(mCallback24);
            this.memoryMinusButton.setOnClickListener(mCallback3);
            this.memoryPlusButton.setOnClickListener(mCallback4);
            this.memoryClearButton.setOnClickListener(mCallback1);
            this.memoryRecallButton.setOnClickListener(mCallback2);
            this.multiplyButton.setOnClickListener(mCallback12);
            this.percentButton.setOnClickListener(mCallback6);
            this.plusButton.setOnClickListener(mCallback20);
            this.signButton.setOnClickListener(mCallback7);
            this.minusButton.setOnClickListener(mCallback16);
        }
    }

    /**
     * Every case copies mViewModel into a local once and checks it for null, so a click before
     * setViewModel, or after it is set to null, does nothing. A sourceId outside 1 to 24 matches
     * no case and is ignored.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        KeypadListener viewModel;
        switch (sourceId) {
            // Sources 1 to 4 (memory clear, recall, minus, plus) all go to onFunction with the
            // clicked view.
            case 1: {
                viewModel = mViewModel;
                // Sources 1 to 4 have identical bodies. The view is the only argument onFunction
                // gets, so it alone separates the four memory keys here.
                if (viewModel != null) {
                    viewModel.onFunction(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFunction(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFunction(callbackArg_0);
                }
                break;
            }
            case 4: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFunction(callbackArg_0);
                }
                break;
            }
            // Clear plays the key feedback, resets the controller, and refreshes the display last so
            // it shows the emptied state.
            case 5: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.playFeedback();
                    viewModel.controller.reset();
                    viewModel.refreshDisplay();
                }
                break;
            }
            // Percent and sign (sources 6 and 7) call their handlers without the clicked view.
            case 6: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPercent();
                }
                break;
            }
            case 7: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onToggleSign();
                }
                break;
            }
            // Sources 8, 12, 16 and 20 (divide, multiply, minus, plus) go to onOperation. Digits
            // are 9 to 11, 13 to 15, 17 to 19 and 21.
            case 8: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    // Divide is source 8, so onOperation receives the view tagged "/".
                    viewModel.onOperation(callbackArg_0);
                }
                break;
            }
            // Example: seven is source 9. Its view carries the tag "7" and is passed to onDigit.
            case 9: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDigit(callbackArg_0);
                }
                break;
            }
            case 10: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDigit(callbackArg_0);
                }
                break;
            }
            case 11: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDigit(callbackArg_0);
                }
                break;
            }
            case 12: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOperation(callbackArg_0);
                }
                break;
            }
            case 13: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDigit(callbackArg_0);
                }
                break;
            }
            case 14: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDigit(callbackArg_0);
                }
                break;
            }
            case 15: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDigit(callbackArg_0);
                }
                break;
            }
            case 16: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOperation(callbackArg_0);
                }
                break;
            }
            case 17: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDigit(callbackArg_0);
                }
                break;
            }
            case 18: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDigit(callbackArg_0);
                }
                break;
            }
            case 19: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDigit(callbackArg_0);
                }
                break;
            }
            case 20: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOperation(callbackArg_0);
                }
                break;
            }
            case 21: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDigit(callbackArg_0);
                }
                break;
            }
            // Decimal, delete and equals (sources 22 to 24) also call their handlers without the
            // view, so their tags are not passed on here.
            case 22: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDecimal();
                }
                break;
            }
            case 23: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClearEntry();
                }
                break;
            }
            case 24: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onEquals();
                }
                break;
            }
        }
    }
}
