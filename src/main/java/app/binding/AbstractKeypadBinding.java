/*
 * Holds typed references to the keypad's twenty-four CalcButton keys and five Guideline views,
 * plus the KeypadListener that receives key events, on top of ViewDataBinding. A concrete binding
 * such as KeypadBinding finds the views in the inflated layout and passes them to the constructor
 * in its fixed parameter order. It also implements setViewModel, which stores the listener and
 * schedules a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ixsavio.calculator.views.CalcButton;

import app.calc.KeypadListener;

public abstract class AbstractKeypadBinding extends ViewDataBinding {
    /**
     * Public and not final. KeypadBinding's setViewModel writes it, and its onItemClick reads it
     * on every click, so while it is null the keypad's clicks are dropped there.
     */
    public KeypadListener mViewModel;
    @NonNull
    public final CalcButton zeroButton;
    @NonNull
    public final CalcButton oneButton;
    @NonNull
    public final CalcButton twoButton;
    @NonNull
    public final CalcButton threeButton;
    @NonNull
    public final CalcButton fourButton;
    @NonNull
    public final CalcButton fiveButton;
    @NonNull
    public final CalcButton sixButton;
    @NonNull
    public final CalcButton sevenButton;
    @NonNull
    public final CalcButton eightButton;
    @NonNull
    public final CalcButton nineButton;
    @NonNull
    public final CalcButton deleteButton;
    @NonNull
    public final CalcButton clearButton;
    @NonNull
    public final CalcButton divideButton;
    @NonNull
    public final CalcButton decimalButton;
    @NonNull
    public final CalcButton equalsButton;
    @NonNull
    public final CalcButton memoryMinusButton;
    @NonNull
    public final CalcButton memoryPlusButton;
    @NonNull
    public final CalcButton memoryClearButton;
    @NonNull
    public final CalcButton memoryRecallButton;
    @NonNull
    public final CalcButton multiplyButton;
    @NonNull
    public final CalcButton percentButton;
    @NonNull
    public final CalcButton plusButton;
    @NonNull
    public final CalcButton signButton;
    @NonNull
    public final CalcButton minusButton;
    /**
     * The five guidelines are only kept as references; KeypadBinding attaches no data or listener
     * to them.
     */
    @NonNull
    public final Guideline guide1;
    @NonNull
    public final Guideline guide2;
    @NonNull
    public final Guideline guide3;
    @NonNull
    public final Guideline guide4;
    @NonNull
    public final Guideline guide5;

    /**
     * Arguments are matched by position, and twenty-four of them have the type CalcButton.
     * Swapping two in a subclass call still compiles but wires a field to the wrong key, so
     * KeypadBinding's call must keep exactly this order.
     */
    public AbstractKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CalcButton zeroButton
        , CalcButton oneButton
        , CalcButton twoButton
        , CalcButton threeButton
        , CalcButton fourButton
        , CalcButton fiveButton
        , CalcButton sixButton
        , CalcButton sevenButton
        , CalcButton eightButton
        , CalcButton nineButton
        , CalcButton deleteButton
        , CalcButton clearButton
        , CalcButton divideButton
        , CalcButton decimalButton
        , CalcButton equalsButton
        , CalcButton memoryMinusButton
        , CalcButton memoryPlusButton
        , CalcButton memoryClearButton
        , CalcButton memoryRecallButton
        , CalcButton multiplyButton
        , CalcButton percentButton
        , CalcButton plusButton
        , CalcButton signButton
        , CalcButton minusButton
        , Guideline guide1
        , Guideline guide2
        , Guideline guide3
        , Guideline guide4
        , Guideline guide5
    ) {
        // _localFieldCount is the number of observable slots the base class tracks. KeypadBinding
        // passes 1, which matches the single slot 0 that holds its view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.zeroButton = zeroButton;
        this.oneButton = oneButton;
        this.twoButton = twoButton;
        this.threeButton = threeButton;
        this.fourButton = fourButton;
        this.fiveButton = fiveButton;
        this.sixButton = sixButton;
        this.sevenButton = sevenButton;
        this.eightButton = eightButton;
        this.nineButton = nineButton;
        this.deleteButton = deleteButton;
        this.clearButton = clearButton;
        this.divideButton = divideButton;
        this.decimalButton = decimalButton;
        this.equalsButton = equalsButton;
        this.memoryMinusButton = memoryMinusButton;
        this.memoryPlusButton = memoryPlusButton;
        this.memoryClearButton = memoryClearButton;
        this.memoryRecallButton = memoryRecallButton;
        this.multiplyButton = multiplyButton;
        this.percentButton = percentButton;
        this.plusButton = plusButton;
        this.signButton = signButton;
        this.minusButton = minusButton;
        this.guide1 = guide1;
        this.guide2 = guide2;
        this.guide3 = guide3;
        this.guide4 = guide4;
        this.guide5 = guide5;
    }

    /**
     * Subclasses store the listener, which may be null, and flag a rebind. KeypadBinding also
     * registers it in observable slot 0 so that its property changes reach onFieldChange.
     */
    public abstract void setViewModel(@Nullable KeypadListener viewModel);
}
