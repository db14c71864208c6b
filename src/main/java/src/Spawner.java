/*
 * Wraps one enemy Target for a GameScreen, setting its sprites and screen size before the first
 * reset.
 */
package src;

import java.util.Random;

public final class Spawner
{
	GameScreen owner;

	Target enemy;

	int points = 2;

	int hits = 0;

	public Spawner(GameScreen owner, int screenWidth, int screenHeight)
	{
		this.owner = owner;

		this.enemy = new Target();
		this.enemy.sprite = this.owner.midlet.assets.enemySprite;
		this.enemy.screenWidth = screenWidth;
		this.enemy.screenHeight = screenHeight;
		this.enemy.icon = this.owner.midlet.assets.enemySprite;
		this.enemy.reset();
	}

	/**
	 * Inclusive at both ends: 2 to 5 yields one of 4 values.
	 */
	static int randomBetween(int min, int max)
	{
		return new Random().nextInt((max - min) + 1) + min;
	}
}
