package src;

import java.util.Random;

public final class Spawner
{
	GameScreen owner;

	Target obstacle;

	int spawnCount = 2;

	int spawned = 0;

	public Spawner(GameScreen owner, int screenWidth, int screenHeight)
	{
		this.owner = owner;

		this.obstacle = new Target();
		this.obstacle.sprite = this.owner.midlet.assets.enemySprite;
		this.obstacle.screenWidth = screenWidth;
		this.obstacle.screenHeight = screenHeight;
		this.obstacle.icon = this.owner.midlet.assets.enemySprite;
		this.obstacle.reset();
	}

	static int randomBetween(int min, int max)
	{
		return new Random().nextInt((max - min) + 1) + min;
	}
}
