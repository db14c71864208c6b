package src;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuCanvasTest {

	@Test
	public void menuMovesWrapsAndOpensItsItems() {
		Midlet midlet = Phone.start();
		MenuCanvas menu = midlet.menuScreen;
		// Fire on the splash (state 0) opens the menu (state 1).
		menu.keyPressed(-5);
		assertEquals(1, menu.state);

		// down from Play runs through the six places back round to About
		for (int i = 0; i < 7; i++)
			menu.keyPressed(-2);
		menu.keyPressed(-5);
		assertEquals(3, menu.state);
		menu.keyPressed(-7);
		assertEquals(1, menu.state);

		// up from About runs back round to Help
		for (int i = 0; i < 5; i++)
			menu.keyPressed(-1);
		menu.keyPressed(-5);
		assertEquals(2, menu.state);
		// Tapping the bottom-right corner leaves Help for the menu.
		menu.pointerPressed(menu.getWidth() - 1, menu.getHeight() - 1);
		assertEquals(1, menu.state);

		// Help sits two places after Play, so two ups come back to Play.
		menu.keyPressed(-1);
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		Phone.shows(midlet, midlet.selectionScreen);
	}
}
