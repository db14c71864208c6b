/*
 * Holds one target's sprites, position and animation state; reset rolls a new random start each
 * time.
 */
package src;

import java.util.Random;

import javax.microedition.lcdui.game.Sprite;

public final class Target
{
	Sprite sprite;

	Sprite icon;

	int xPos;

	int yPos;

	int ceilingY;

	int frame = 0;

	int screenWidth;

	int screenHeight;

	int kind;

	boolean dying = false;

	int dyingFrame = 18;

	int counter = 0;

	final void reset()
	{
		this.dying = false;

		this.frame = 0;

		this.yPos = Target.randomBetween(this.screenHeight / 4, this.screenHeight / 2);

		this.ceilingY = Target.randomBetween(this.screenHeight / 2 - 2 * this.sprite.getHeight(), this.screenHeight * 3 / 4 - this.sprite.getHeight() / 2);
		this.kind = Target.randomBetween(0,10);
		// reset needs sprite, screenWidth and screenHeight set first. kind runs from 0 to 10, and
		// four of those eleven values (1, 3, 4, 7) place x one to two sprite widths from the left
		// edge; the rest place it the same distance from the right. With a 240 px width and a 30
		// px sprite that gives 30 to 60 or 180 to 210.
		if(this.kind==1||this.kind==3||this.kind==4||this.kind==7)
			this.xPos = Target.randomBetween(this.sprite.getWidth(), 2 * this.sprite.getWidth());
		else
			this.xPos = Target.randomBetween(this.screenWidth - 2 * this.sprite.getWidth(), this.screenWidth - this.sprite.getWidth());

		System.out.println("X" + this.xPos);

		System.out.println("Y" + this.yPos);
	}

	private static int randomBetween(int min, int max)
	{
		return new Random().nextInt((max - min) + 1) + min;
	}
}
