/*
 * Wires twenty-four calculator keypad buttons to a KeypadListener view model through Android data
 * binding. The constructor tags each button, builds one ClickListener per button with this binding
 * as callback and a distinct int id, then calls invalidateAll(), so the first executeBindings()
 * attaches those listeners to the buttons. onItemClick receives such an id with the clicked view,
 * reads the current view model and calls the matching handler. dirtyFlags, always accessed under
 * this object's lock, records pending work: bit 1 asks for listeners to be attached and bit 0
 * records a view model change.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import app.calc.KeypadListener;
import app.ui.listeners.ClickListener;

import com.ixsavio.calculator.views.CalcButton;

/**
 * Implementing ItemClickCallback lets the single onItemClick method serve all twenty-four
 * listeners, which are told apart only by the int id each was built with.
 */
public class KeypadBindingImpl extends AbstractKeypadBinding implements ClickListener.ItemClickCallback {

    /**
     * Root layout of the keypad, taken from slot 0 of the array that mapBindings fills.
     */
    @NonNull
    public final LinearLayout keypadLayout;
    /**
     * Each listener is created once in the constructor and never replaced. Its id, not its field
     * name, decides which handler runs; for example, digit7Listener carries id 2 and signListener
     * carries id 12.
     */
    public final View.OnClickListener signListener;
    public final View.OnClickListener digit0Listener;
    public final View.OnClickListener digit4Listener;
    public final View.OnClickListener digit3Listener;
    public final View.OnClickListener digit8Listener;
    public final View.OnClickListener digit2Listener;
    public final View.OnClickListener plusListener;
    public final View.OnClickListener memoryClearListener;
    public final View.OnClickListener digit5Listener;
    public final View.OnClickListener decimalListener;
    public final View.OnClickListener multiplyListener;
    public final View.OnClickListener minusListener;
    public final View.OnClickListener digit9Listener;
    public final View.OnClickListener equalsListener;
    public final View.OnClickListener deleteListener;
    public final View.OnClickListener digit6Listener;
    public final View.OnClickListener percentListener;
    public final View.OnClickListener clearListener;
    public final View.OnClickListener digit7Listener;
    public final View.OnClickListener memoryMinusListener;
    public final View.OnClickListener divideListener;
    public final View.OnClickListener memoryRecallListener;
    public final View.OnClickListener memoryPlusListener;
    public final View.OnClickListener digit1Listener;
    // bit 0: view model changed, bit 1: click listeners still need to be bound
    public long dirtyFlags;

    /**
     * mapBindings fills a 25-slot array from root's view tree. Slot 0 is the keypad layout and
     * slots 1 to 24 are the buttons that the private constructor passes on.
     */
    public KeypadBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, null));
    }

    /**
     * The slot order handed to super must match the superclass constructor's parameter order. A
     * swapped index would put the wrong button into a field, and the tag and listener set below
     * for that field would then land on that wrong button.
     */
    private KeypadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                        , (CalcButton) bindings[20]
                        , (CalcButton) bindings[14]
                        , (CalcButton) bindings[15]
                        , (CalcButton) bindings[16]
                        , (CalcButton) bindings[8]
                        , (CalcButton) bindings[9]
                        , (CalcButton) bindings[10]
                        , (CalcButton) bindings[2]
                        , (CalcButton) bindings[3]
                        , (CalcButton) bindings[4]
                        , (CalcButton) bindings[22]
                        , (CalcButton) bindings[6]
                        , (CalcButton) bindings[11]
                        , (CalcButton) bindings[21]
                        , (CalcButton) bindings[24]
                        , (CalcButton) bindings[13]
                        , (CalcButton) bindings[19]
                        , (CalcButton) bindings[1]
                        , (CalcButton) bindings[7]
                        , (CalcButton) bindings[5]
                        , (CalcButton) bindings[18]
                        , (CalcButton) bindings[23]
                        , (CalcButton) bindings[12]
                        , (CalcButton) bindings[17]
                        , null
                        , null
                        , null
                        , null
                        , null
        );
        // invalidateAll() at the end of the constructor replaces this with exactly 2.
        this.dirtyFlags = -1L;
        // Tags are set only here. Only the digit, operation and memory ids pass the clicked view
        // to the view model, so only for those keys can a tag reach it through onItemClick.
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
        // deleteButton's id 22 calls onClearEntry() without the view, so its tag does not reach
        // the view model through onItemClick.
        this.deleteButton.setTag("del");
        // C and % get no string tag. Their handlers (ids 6 and 18) never pass the
        // view on.
        this.clearButton.setTag(null);
        this.divideButton.setTag("/");
        this.decimalButton.setTag(".");
        this.equalsButton.setTag("=");
        // memoryMinusButton and minusButton share "-", and memoryPlusButton and plusButton share
        // "+". Only their ids differ: the memory keys reach onFunction, while minus and plus reach
        // onOperation.
        this.memoryMinusButton.setTag("-");
        this.memoryPlusButton.setTag("+");
        // All four memory ids (1, 7, 13 and 19) pass the view to onFunction, so "c", "r", "-" and
        // "+" are the tags that reach it.
        this.memoryClearButton.setTag("c");
        this.memoryRecallButton.setTag("r");
        // The tags "*", "/", "+" and "-" reach onOperation through ids 5, 11, 23 and 17.
        this.multiplyButton.setTag("*");
        this.percentButton.setTag(null);
        this.plusButton.setTag("+");
        // Like delete, decimal and equals, the sign key's handler (id 12, onToggleSign) takes no
        // view, so this tag does not reach the view model through onItemClick.
        this.signButton.setTag("sign");
        this.minusButton.setTag("-");
        this.keypadLayout = (LinearLayout) bindings[0];
        this.keypadLayout.setTag(null);
        // Storing this binding under the dataBinding id on root lets the data binding library find
        // it again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The twenty-four ids cover 1 to 24 with no gaps or repeats, and each must match a case in
        // onItemClick. An id with no case falls to default, and that button's clicks are dropped.
        this.signListener = new ClickListener(this, 12);
        this.digit0Listener = new ClickListener(this, 20);
        this.digit4Listener = new ClickListener(this, 8);
        this.digit3Listener = new ClickListener(this, 16);
        this.digit8Listener = new ClickListener(this, 3);
        this.digit2Listener = new ClickListener(this, 15);
        this.plusListener = new ClickListener(this, 23);
        this.memoryClearListener = new ClickListener(this, 1);
        this.digit5Listener = new ClickListener(this, 9);
        this.decimalListener = new ClickListener(this, 21);
        this.multiplyListener = new ClickListener(this, 5);
        this.minusListener = new ClickListener(this, 17);
        this.digit9Listener = new ClickListener(this, 4);
        this.equalsListener = new ClickListener(this, 24);
        this.deleteListener = new ClickListener(this, 22);
        this.digit6Listener = new ClickListener(this, 10);
        this.percentListener = new ClickListener(this, 18);
        this.clearListener = new ClickListener(this, 6);
        this.digit7Listener = new ClickListener(this, 2);
        this.memoryMinusListener = new ClickListener(this, 13);
        this.divideListener = new ClickListener(this, 11);
        this.memoryRecallListener = new ClickListener(this, 7);
        this.memoryPlusListener = new ClickListener(this, 19);
        this.digit1Listener = new ClickListener(this, 14);
        // This must run after every listener field is assigned, because the bit it sets makes
        // executeBindings() attach those fields to the buttons.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // z only records whether the view model is non-null. When it is null, every case returns
        // without calling anything, so clicks that come before setViewModel, or after the view
        // model is set to null, are dropped without any error.
        boolean z = true;
        KeypadListener viewModel;
        // Ids 2, 3, 4, 8, 9, 10, 14, 15, 16 and 20 go to onDigit; 5, 11, 17 and 23 go to
        // onOperation; 1, 7, 13 and 19 go to onFunction. Each of the remaining six ids calls a
        // method of its own, and only these three groups pass the clicked view.
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onFunction(view);
                return;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onDigit(view);
                return;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onDigit(view);
                return;
            case 4:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onDigit(view);
                return;
            case 5:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onOperation(view);
                return;
            case 6:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                // Feedback plays and the calculation is cleared before the display refresh, so
                // the refresh shows the emptied state.
                viewModel.playFeedback();
                // controller is read straight from the view model, so this case also needs
                // controller to be non-null, or reset() throws NullPointerException.
                viewModel.controller.reset();
                viewModel.refreshDisplay();
                return;
            case 7:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onFunction(view);
                return;
            case 8:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onDigit(view);
                return;
            case 9:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onDigit(view);
                return;
            case 10:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onDigit(view);
                return;
            case 11:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onOperation(view);
                return;
            case 12:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onToggleSign();
                return;
            case 13:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onFunction(view);
                return;
            case 14:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onDigit(view);
                return;
            case 15:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onDigit(view);
                return;
            case 16:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onDigit(view);
                return;
            case 17:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onOperation(view);
                return;
            case 18:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onPercent();
                return;
            case 19:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onFunction(view);
                return;
            case 20:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onDigit(view);
                return;
            case 21:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onDecimal();
                return;
            case 22:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onClearEntry();
                return;
            case 23:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onOperation(view);
                return;
            case 24:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (!z) {
                    return;
                }
                viewModel.onEquals();
                return;
            // Ids outside 1 to 24 land here and the click does nothing.
            default:
        }
    }

    /**
     * Only field 0 of the view model registered by setViewModel marks the binding dirty. Any other
     * id returns false and leaves the flags alone.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot that setViewModel registers through updateRegistration(0,
        // ...), so only changes coming from the current view model get past this check.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        // The flags are shared with executeBindings(), hasPendingBindings() and invalidateAll(), so
        // every access holds this lock.
        synchronized (this) {
            // OR-ing keeps bit 1 if invalidateAll() has set it and executeBindings() has not run
            // yet.
            this.dirtyFlags |= 1L;
        }
        // Returning true reports that this change made the binding dirty.
        return true;
    }

    @Override
    public void executeBindings() {
        // Copying the flags and zeroing them under the lock means a flag set while the views are
        // updated below is kept for the next pass rather than lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners are attached only when bit 1 is set, which only invalidateAll() does. A view
        // model change alone needs no rebinding, because each listener reads this.mViewModel per
        // click.
        if ((dirtyFlags & 2L) != 0) {
            // Example: after only setViewModel, dirtyFlags is 1, and 1 & 2 is 0, so this block is
            // skipped. After invalidateAll() it is 2, and all twenty-four listeners are set again,
            // each replacing the one the button held before.
            this.zeroButton.setOnClickListener(this.digit0Listener);
            this.oneButton.setOnClickListener(this.digit1Listener);
            this.twoButton.setOnClickListener(this.digit2Listener);
            this.threeButton.setOnClickListener(this.digit3Listener);
            this.fourButton.setOnClickListener(this.digit4Listener);
            this.fiveButton.setOnClickListener(this.digit5Listener);
            this.sixButton.setOnClickListener(this.digit6Listener);
            this.sevenButton.setOnClickListener(this.digit7Listener);
            this.eightButton.setOnClickListener(this.digit8Listener);
            this.nineButton.setOnClickListener(this.digit9Listener);
            this.deleteButton.setOnClickListener(this.deleteListener);
            // clearButton resets input and clears the calculation (id 6), while percentButton
            // calls onPercent (id 18).
            this.clearButton.setOnClickListener(this.clearListener);
            this.divideButton.setOnClickListener(this.divideListener);
            this.decimalButton.setOnClickListener(this.decimalListener);
            this.equalsButton.setOnClickListener(this.equalsListener);
            this.memoryMinusButton.setOnClickListener(this.memoryMinusListener);
            this.memoryPlusButton.setOnClickListener(this.memoryPlusListener);
            this.memoryClearButton.setOnClickListener(this.memoryClearListener);
            // memoryRecallButton, tagged "r", goes through memoryRecallListener (id 7) to
            // onFunction.
            this.memoryRecallButton.setOnClickListener(this.memoryRecallListener);
            this.multiplyButton.setOnClickListener(this.multiplyListener);
            this.percentButton.setOnClickListener(this.percentListener);
            this.plusButton.setOnClickListener(this.plusListener);
            this.signButton.setOnClickListener(this.signListener);
            this.minusButton.setOnClickListener(this.minusListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, so bit 0 left by setViewModel alone reports pending work
        // even though executeBindings() does nothing for that bit.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops a pending bit 0. executeBindings() ignores that
            // bit, so only bit 1 matters for the rebind.
            this.dirtyFlags = 2L;
        }
        // The rebind is requested after the lock is released, so the lock is not held while the
        // rebind is scheduled.
        requestRebind();
    }

    @Override
    public void setViewModel(KeypadListener viewModel) {
        // Registering under local id 0 is what sends this view model's field changes into
        // onFieldChange with localFieldId 0. The field is assigned right after, so clicks
        // dispatched from then on use the new view model.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Property id 8 is sent to this binding's change callbacks, then super.requestRebind()
        // schedules executeBindings(), which does no view work for bit 0 alone.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
