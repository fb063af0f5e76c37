/*
 * Builds a calculator screen in code and evaluates keys in the order pressed, with no operator
 * precedence. accumulator keeps the running total, and pendingOperator keeps the operator still to
 * be applied. startNewNumber tells press whether the next digit replaces the display or extends
 * it. Division by zero shows Error, and operator keys are ignored until a digit or C is pressed.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The test's on-screen calculator: digits and the four operations, worked left to right.
 */
public class CalculatorActivity extends AppCompatActivity {
    public TextView display;
    public BigDecimal accumulator;
    public String pendingOperator;
    public boolean startNewNumber = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        display = new TextView(this);
        display.setTextSize(32);
        display.setText("0");
        root.addView(display);
        GridLayout keys = new GridLayout(this);
        keys.setColumnCount(4);
        // Seventeen keys in four columns give four full rows, with C alone on a fifth row.
        for (String key : new String[]{"7", "8", "9", "/", "4", "5", "6", "*", "1", "2", "3", "-", "0", ".", "=", "+", "C"}) {
            Button button = new Button(this);
            button.setText(key);
            button.setOnClickListener(v -> press(key));
            keys.addView(button);
        }
        root.addView(keys);
        setContentView(root);
    }

    public final void press(String key) {
        if (key.equals("C")) {
            accumulator = null;
            pendingOperator = null;
            startNewNumber = true;
            display.setText("0");
        } else if (Character.isDigit(key.charAt(0)) || key.equals(".")) {
            String shown = startNewNumber ? "" : display.getText().toString();
            // A second point in the same number is ignored, and a point typed first shows as "0.".
            if (key.equals(".") && shown.contains(".")) return;
            display.setText(shown.isEmpty() && key.equals(".") ? "0." : shown + key);
            startNewNumber = false;
        } else if (!display.getText().toString().equals("Error")) {
            // An operator pressed right after another one only replaces the pending one: 5 + * 2 =
            // gives 10.
            if (startNewNumber && pendingOperator != null && !key.equals("=")) {
                pendingOperator = key;
                return;
            }
            BigDecimal value = new BigDecimal(display.getText().toString());
            // Left to right: 2 + 3 * 4 = gives 20, since the + is applied when * is pressed.
            accumulator = accumulator == null || pendingOperator == null ? value : apply(accumulator, pendingOperator, value);
            display.setText(accumulator == null ? "Error" : accumulator.stripTrailingZeros().toPlainString());
            // After = or an error nothing is pending, so the next operator starts from the
            // displayed value.
            pendingOperator = key.equals("=") || accumulator == null ? null : key;
            startNewNumber = true;
        }
    }

    public static BigDecimal apply(BigDecimal left, String operator, BigDecimal right) {
        switch (operator) {
            case "+": return left.add(right);
            case "-": return left.subtract(right);
            case "*": return left.multiply(right);
            // Division keeps 10 decimal places, rounded half up, so 1 / 3 gives 0.3333333333. A
            // zero divisor returns null, which press shows as Error.
            default: return right.signum() == 0 ? null : left.divide(right, 10, RoundingMode.HALF_UP);
        }
    }
}
