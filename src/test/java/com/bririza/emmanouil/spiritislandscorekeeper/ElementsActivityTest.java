/*
 * Checks the element counters: each tap on an element image raises the number beside it, and Clear
 * All sets every counter back to zero.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ElementsActivityTest extends AppTest {

    @Test
    public void countersStepToSixWrapAndClear() {
        ElementsActivity elements = open(menu(), R.id.buttonElements, ElementsActivity.class);
        for (int count = 1; count <= 6; count++) {
            click(elements, R.id.elemimg3);
            assertEquals("" + count, text(elements, R.id.element3));
        }
        // A seventh tap, past six, returns the counter to 0.
        click(elements, R.id.elemimg3);
        assertEquals("0", text(elements, R.id.element3));
        click(elements, R.id.elemimg8);
        click(elements, R.id.elemimg1);
        assertEquals("1", text(elements, R.id.element8));
        assertEquals("1", text(elements, R.id.element1));
        // An image that was never tapped leaves its counter at 0, so each counter follows only its
        // own image.
        assertEquals("0", text(elements, R.id.element2));
        click(elements, R.id.buttonClearAll);
        assertEquals("0", text(elements, R.id.element8));
        assertEquals("0", text(elements, R.id.element1));
    }
}
