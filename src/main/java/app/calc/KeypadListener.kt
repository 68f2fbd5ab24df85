/*
 * Turns keypad presses into edits of the view model's current entry, which holds a buffer (left
 * operand), an operation and a display (the operand being typed), alongside memory, the previous
 * calculation, an error flag and forbidOp. Each handler returns at once while the view model is in
 * error state, then plays feedback, changes the entry and ends with refreshDisplay so bound views
 * re-read their values. An operator press runs Evaluator on the entry before storing the new
 * operation. Percent results set forbidOp, so the next digit or decimal point calls reset and
 * starts fresh.
 */
package app.calc

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.databinding.BaseObservable
import app.calc.math.CalcNumber
import app.calculator.settings.SettingsStorage

class KeypadListener internal constructor(
    @JvmField val controller: CalculatorViewModel,
    private val soundManager: SoundPlayer,
    private val storage: SettingsStorage
) : BaseObservable() {
    fun onOperation(v: View) {
        if (controller.errorState) {
            return
        }
        playFeedback()

        val operation = v.tag as String

        // An empty left side becomes "0", so pressing an operator before any digit uses 0 as the
        // operand.
        if (controller.current.buffer.isEmpty()) {
            controller.current.buffer.setValue("0")
        }

        controller.refreshSubDisplay()

        Evaluator(controller.current).apply()

        controller.current.setOperation(operation)

        // Whatever the display holds after evaluation becomes the left operand, and the display is
        // then cleared for the next operand.
        if (!controller.current.display.isEmpty()) {
            controller.current.buffer.copyFrom(controller.current.display)
        }

        controller.current.display.setValue("")
        // Cleared so that following digits extend the new operand instead of resetting the
        // calculation.
        controller.forbidOp = false

        refreshDisplay()
    }

    fun onClearEntry() {
        if (controller.errorState) {
            return
        }
        playFeedback()

        if (controller.current.display.isNotEmpty()) {
            var len = 1

            // For "1.5E+12", exponentPos is 3 and len is 7 - 3 = 4, leaving "1.5".
            val exponentPos = controller.current.display.text.indexOf("E")
            if (exponentPos > -1) {
                // Drop the whole exponent part
                len = controller.current.display.text.length - exponentPos

                controller.current.display.dropLast(len)
            } else {
                // if expression matches a negative number, delete two chars instead
                len = if (controller.current.display.text.matches("-\\d".toRegex())) {
                    2
                } else {
                    1
                }

                controller.current.display.dropLast(len)

                controller.computeSubDisplay()
            }
        } else if (controller.current.operation.isNotEmpty()) {
            controller.current.setOperation("")
            controller.current.display.copyFrom(controller.current.buffer)
            controller.current.buffer.setValue("")
            controller.subDisplay = ""
        }
        controller.forbidOp = false

        refreshDisplay()
    }

    fun onDigit(v: View) {
        if (controller.errorState) {
            return
        }
        playFeedback()

        val number = (v.tag as String).toInt()

        if (controller.forbidOp) {
            controller.reset()
        }

        val d = controller.current.display

        // Only spaces and minus signs are left out of the count, so a decimal point still counts:
        // "1.5" counts as 3.
        val digits = d.text.replace(" ", "").replace("-", "")

        // At 10 counted characters further digits are ignored, but fixLeadingZero and the sub
        // display still run.
        if (digits.length < 10) {
            d.setValue(d.text + number)
        }

        d.fixLeadingZero()

        controller.computeSubDisplay()

        refreshDisplay()
    }

    fun onDecimal() {
        if (controller.errorState) {
            return
        }
        playFeedback()

        if (controller.forbidOp) {
            controller.reset()
        }

        val d = controller.current.display

        // Only one decimal point is allowed per operand.
        if (!d.text.contains('.')) {
            d.setValue(d.text + '.')
        }
        d.fixLeadingZero()

        controller.forbidOp = false
        refreshDisplay()
    }

    fun onEquals() {
        if (controller.errorState) {
            return
        }
        playFeedback()

        // Recall previous calculation
        if (controller.current.operation.isEmpty() && controller.subDisplay == controller.previous.toString()) {
            controller.current.buffer.copyFrom(controller.current.display)
            controller.current.setOperation(controller.previous.operation)
            controller.current.display.copyFrom(controller.previous.display)
        } else if (controller.current.operation.isNotEmpty() && controller.current.display.isEmpty()) {
            controller.current.display.copyFrom(controller.current.buffer)
        }
        // The snapshot is taken before calculate, so previous keeps the operands and operation
        // used by the repeat branch above.
        controller.previous = controller.current.copy()

        controller.calculate()
        refreshDisplay()
    }

    fun onFunction(v: View) {
        if (controller.errorState) {
            return
        }
        playFeedback()

        val mKey = v.tag as String
        // "c" clears memory and "r" recalls it into the display; neither needs a displayed value.
        when (mKey) {
            "c" -> {
                controller.memory.setContent("")
                refreshDisplay()
                return
            }
            "r" -> {
                if (controller.memory.content.isNotEmpty()) {
                    controller.current.display.setValue(controller.memory.content)
                    controller.computeSubDisplay()
                }
                refreshDisplay()
                return
            }
        }

        if (controller.current.display.isEmpty()) {
            refreshDisplay()
            return
        }

        // Resolving any pending expression first means memory receives the result; calculate can
        // set error state, in which case memory is left untouched.
        if (mKey.isNotEmpty()) {
            controller.calculate()
        }

        if (controller.errorState) {
            refreshDisplay()
            return
        }

        // Only "+" and "-" change memory, adding or subtracting the displayed value from its
        // content.
        when (mKey) {
            "+" -> controller.memory.setContent(
                CalcNumber(controller.memory.content).add2(
                    controller.current.display.text
                )
            )
            "-" -> controller.memory.setContent(
                CalcNumber(controller.memory.content).subtract(
                    controller.current.display.text
                )
            )
        }

        refreshDisplay()
    }

    fun onPercent() {
        if (controller.errorState) {
            return
        }
        playFeedback()

        if (!controller.current.display.isEmpty()) {
            // Snapshot taken before the display changes, so the explanation text can quote the
            // original operands.
            val previous = controller.current.copy()
            val operation = controller.current.operation
            when {
                // For "*", 200 * 50 gives display 0.5, result 100 and text "50% of 200 is 100";
                // for "/", 20 / 50 gives 40 and "20 is 50% of 40".
                operation == "/" || operation == "*" -> {

                    // Convert % to decimal (ie 50 => 0.5)
                    controller.current.display.setValue(CalcNumber(controller.current.display.text).divide("100"))

                    controller.calculate()

                    if (controller.errorState) {
                        controller.subDisplay = ""
                    } else {
                        // Build list of equation display values for subDisplay
                        val calc = StringBuilder()
                        if (operation == "*") {
                            calc.append(previous.display.text).append("% of ")
                                .append(previous.buffer.text)
                                .append(" is ").append(controller.current.display.text)
                        } else {
                            calc.append(previous.buffer.text)
                                .append(" is ").append(previous.display.text).append("% of ")
                                .append(controller.current.display.text)
                        }
                        controller.subDisplay = calc.toString()

                        controller.forbidOp = true
                    }
                }
                // For "+" and "-", the percent is taken of the left operand: 200 + 10 puts 200 *
                // 0.1 = 20 in the display, calculates 220 and shows "200 + (10% of 200)".
                operation == "+" || operation == "-" -> {

                    controller.current.display.setValue(

                            CalcNumber(previous.buffer.text).multiply(

                                CalcNumber(previous.display.text).divide("100")))

                    controller.calculate()

                    // Build list of equation display values for subDisplay
                    controller.subDisplay = previous.buffer.text + " " + operation + " (" +
                            previous.display.text + "% of " + previous.buffer.text + ")"

                    controller.forbidOp = true
                }
                else -> {
                    // Convert % to decimal (ie 50 => 0.5)
                    controller.current.display.setValue(CalcNumber(previous.display.text).divide("100"))

                    controller.subDisplay = previous.display.text + " / 100"

                    controller.forbidOp = true
                }
            }
        }
        refreshDisplay()
    }

    /**
     * Toggle the input's sign
     */
    fun onToggleSign() {
        if (controller.errorState) {
            return
        }
        playFeedback()

        val d = controller.current.display

        // Empty or zero values are left unchanged, so "-0" never appears.
        if (!d.isEmpty() && !CalcNumber(d.text).isZero()) {
            if (d.text.startsWith("-")) {
                d.trimLeadingChar('-')
            } else {
                d.setValue("-" + d.text)
            }
        }

        controller.computeSubDisplay()
        refreshDisplay()
    }

    /**
     * Play sound and vibration feedback on keypress
     */
    fun playFeedback() {
        if (storage.vibrationEnabled) {
            // The service may be null, so both calls use safe calls; API 26 and newer get a 50 ms
            // one-shot at amplitude 4 on the 1 to 255 scale, while older versions get the plain 50
            // ms duration call.
            val vibrator = soundManager.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(
                        50,
                        4
                    )
                )
            } else {
                vibrator?.vibrate(50)
            }
        }

        if (storage.clickSoundEnabled) {
            // Plays the first loaded sound at full volume on both channels, once, at normal rate.
            soundManager.soundPool.play(
                soundManager.soundIds[0],
                1f, // volumeLeft
                1f, // volumeRight
                1, // priority
                0, // loop
                1f
            ) // rate
        }
    }

    fun refreshDisplay() {
        // Refresh the observed display properties
        notifyPropertyChanged(4)
        notifyPropertyChanged(3)
        notifyPropertyChanged(5)
    }
}
