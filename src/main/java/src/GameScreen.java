/*
 * Runs a single-enemy shooting game on a full-screen canvas, where each call to paint both draws a
 * frame and advances the game by one step. It moves the Spawner's enemy, checks its collision with
 * the crosshair sprite, scores or kills it, and steps the recoil, reload, popup and damage
 * effects. Key and pointer handlers mostly set fields (firing, reloadAnimating, ammo, aim point,
 * soundOn) that the next paint reads and clears. The field screen chooses between this game view
 * and the AdCanvas menu, and the static state chooses between the intro picture and live play. Two
 * sound players are created once in the constructor and shared by every handler.
 */
package src;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class GameScreen extends Canvas {


    Midlet midlet;
    private AdCanvas menu;

    /**
     * Static and not final, so state and these two values are shared by every instance; state only
     * ever holds one of them.
     */
    private static int STATE_PLAY = 1;
    private static int STATE_INTRO = 2;
    private static int state = STATE_INTRO;

    private int defaultMode;

    /**
     * Read only by the -5 key handler: 1, the default, fires a round, while 0 or 2 instead set
     * triggerHeld and stop the sounds.
     */
    private int mode;
    
    /**
     * Instance copies of the screen ids, set to 1 and 2 in the constructor; screen is compared
     * against them in paint and the input handlers.
     */
    public int STATE_GAME ;
    private int STATE_MENU;
    public int screen;

    /**
     * While true, pointer taps on the sound icon are ignored.
     */
    private boolean triggerHeld;
    public int gunIndex;

    public int bgIndex;


    boolean firing;
    private Spawner spawner;
    /**
     * Rounds left, from 0 to 6; each reload refills to 6 and drawAmmo draws one icon per round.
     */
    private int ammo;

    /**
     * Gun sprite frame: 1 when idle, 0 for the two paints of recoil after a shot.
     */
    private int gunFrame;

    /**
     * Crosshair point; the target sprite is drawn with its bottom-right corner on it.
     */
    private int aimX;
    private int aimY;


    /**
     * Counts the paints the gun has spent on the recoil frame; it resets at 2.
     */
    private int recoilTick;
    private boolean reloadAnimating;
    /**
     * Each true value costs 5 pixels of life on the next play paint; it starts true, so the first
     * play frame already takes damage.
     */
    public boolean hurt;

    private boolean popupVisible;
    /**
     * Vertical offset of the popup from mid-screen; it goes down by 20 on each paint, so the popup
     * rises.
     */
    private int popupY;
    private Sprite popupSprite;
    private String popupText;
    /**
     * 0 draws popupText as "+text", 1 draws popupSprite at popupFrame.
     */
    private int popupType;
    private int popupFrame;
    
    int score;
    private Player[] sounds;
    private boolean soundOn;
    

    

    /**
     * Width in pixels of the green life bar, and also the life total: play goes on only while it
     * is above 0. The constructor sets it to a quarter of the width and resetGame to half.
     */
    private  int lifeWidth;

    
    /**
     * Starts in the game screen with a full magazine, the aim centred and sound on. Sound loading
     * errors are printed and swallowed, so the game runs without the players that failed to load.
     */
    GameScreen(Midlet midlet) {
        super();

        defaultMode = 1;

        mode = defaultMode;

        STATE_GAME = 1;
        STATE_MENU = 2;
        

        screen = STATE_GAME;

        ammo = 6;


        gunFrame = 1;

        aimX = getWidth() / 2;
        aimY = getHeight() / 2;

        recoilTick = 0;
        reloadAnimating = false;
        hurt = true;

        popupVisible = false;
        popupY = 0;
        popupFrame = 0;
        score = 0;
        soundOn=true;
       
        lifeWidth = getWidth() / 4;
        this.setFullScreenMode(true);
        this.midlet = midlet;
        // The Spawner gets this canvas and the screen size; paint moves and draws its enemy.
        spawner = new Spawner(this, getWidth(), getHeight());
        menu = new AdCanvas(midlet, this);
       
        try {
             
            loadSounds();
               
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Index 0 is the reload sound and index 1 the blast. Both are prefetched up front so that
     * later start calls don't have to load media mid-game.
     */
    private void loadSounds() throws IOException, MediaException {
       
        try {
           
            sounds = new Player[2];
            sounds[0] = Manager.createPlayer(getClass().getResourceAsStream( "/sound/reload_2.mp3"), "audio/mpeg");
            sounds[1] = Manager.createPlayer(getClass().getResourceAsStream("/sound/blast_1.mp3"), "audio/mpeg");
            for (int i = 0; i < sounds.length; i++) {
                sounds[i].prefetch();
                sounds[i].realize();



            }
            
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }
    /**
     * A player that is already STARTED is not restarted, so a second request while it plays is
     * dropped. With sound off, the call stops every player instead, and start errors are ignored.
     */
    private void playSound(int i) {
                if(soundOn){
            System.gc();
            try {
                if (sounds[i] != null && sounds[i].getState() != Player.STARTED) {
                    sounds[i].start();
                }
            } catch (MediaException e) {
            }
        }
        else{
           stopSounds(); 
        }
        
    }

    /**
     * Null slots, from a failed load, are skipped. A MediaException ends the loop, leaving any
     * later players as they were.
     */
    private void stopSounds() {
        try {

            for (int i = 0; i < sounds.length; i++) {
                    if (sounds[i] != null)
                        sounds[i].stop();
            }
        } catch (MediaException e) {
        }
    }


    /**
     * Returns to the intro with a fresh enemy, a full magazine, zero score and life at half the
     * width. soundOn, gunIndex, bgIndex and triggerHeld keep their values.
     */
    public final void resetGame() {
        popupVisible = false;
        popupY = 0;
        gunFrame = 1;
        popupFrame = 0;

        aimX = getWidth() / 2;
        aimY = getHeight() / 2;

        recoilTick = 0;
        reloadAnimating = false;
        state = STATE_INTRO;
        screen = STATE_GAME;

        firing = false;
        spawner.enemy.reset();
        ammo = 6;
        score = 0;
        lifeWidth = getWidth() / 2;
        System.out.println("selected gun" + gunIndex);

    }

    /**
     * During the intro only backFrame is drawn. Any other state value is forced to play, so the
     * rest of the game logic runs only after the intro is left by the fire key or a tap.
     */
    protected final void paint(Graphics g) {
        if (screen == STATE_GAME) {

            if (state == STATE_INTRO) {
                g.drawImage(midlet.assets.backFrame, 0, 0, Graphics.TOP | Graphics.LEFT);
            } else {
                state = STATE_PLAY;
            }
            if (state == STATE_PLAY) {

                // bgIndex 1 or 0 picks the background; any other value draws none, and the
                // previous frame's pixels stay under the sprites.
                if (bgIndex == 1) {

                    g.drawImage(midlet.assets.intro1, 0, 0, Graphics.TOP | Graphics.LEFT);
                } else if (bgIndex == 0) {
                    g.drawImage(midlet.assets.intro2, 0, 0, Graphics.TOP | Graphics.LEFT);
                }

                if (lifeWidth > 0) {
                    Target enemy = spawner.enemy;
                    // A dying enemy shows the icon sprite, one frame per paint from 18 to 23. The
                    // paint that shows frame 23 also resets the enemy and rewinds dyingFrame to 18
                    // for the next death.
                    if (enemy.dying) {

                        enemy.icon.setFrame(enemy.dyingFrame);
                        enemy.icon.setPosition(enemy.xPos, enemy.yPos);
                        enemy.icon.paint(g);
                        if (enemy.dyingFrame == 18) {
                            enemy.dyingFrame = 19;
                        } else if (enemy.dyingFrame == 19) {
                            enemy.dyingFrame = 20;
                        } else if (enemy.dyingFrame == 20) {
                            enemy.dyingFrame = 21;
                        } else if (enemy.dyingFrame == 21) {
                            enemy.dyingFrame = 22;
                        } else if (enemy.dyingFrame == 22) {
                            enemy.dyingFrame = 23;
                        } else {
                            enemy.reset();
                            enemy.dyingFrame = 18;
                        }

                    } else {
                        enemy.sprite.setVisible(true);
                        enemy.sprite.setFrame(enemy.frame);
                        enemy.sprite.setPosition(enemy.xPos, enemy.yPos);
                        enemy.sprite.paint(g);
                    }
                    // Once past ceilingY the enemy attacks: its frame swaps between 4 and 5 each
                    // paint, and counter advances on each return to 4. Starting from frame 4 with
                    // counter 0, hurt is set on the 4th paint and then every 6 paints, through the
                    // shared Midlet.gameScreen.
                    if (enemy.yPos > enemy.ceilingY) {
                        if (enemy.frame == 4) {
                            enemy.frame = 5;
                        } else {
                            enemy.frame = 4;
                            if (enemy.counter == 0) {
                                enemy.counter = 1;
                            } else if (enemy.counter == 1) {
                                enemy.counter = 2;
                            } else if (enemy.counter == 2) {
                                enemy.counter = 0;
                            }
                            if (enemy.counter == 2) {
                                Midlet.gameScreen.hurt = true;
                            }
                        }
                    } else {

                        // Above ceilingY the enemy walks: kinds 1, 3, 4 and 7 drift right 4 px
                        // while their right edge stays inside the screen, other kinds drift left 4
                        // px while x is above 0. Every kind also cycles frames 0 to 2 and drops 2
                        // px per paint.
                        if (enemy.kind == 1 || enemy.kind == 3 || enemy.kind == 4 || enemy.kind == 7) {
                            if (enemy.xPos < (enemy.screenWidth - enemy.sprite.getWidth())) {
                                enemy.xPos = enemy.xPos +4;
                            }
                        } else {
                            if (enemy.xPos > 0) {
                                enemy.xPos = enemy.xPos -4;
                            }
                        }
                        if (enemy.frame == 0) {
                            enemy.frame = 1;
                        } else if (enemy.frame == 1) {
                            enemy.frame = 2;
                        } else if (enemy.frame == 2) {
                            enemy.frame = 0;
                        }

                        enemy.yPos = enemy.yPos +2 ;

                    }
                    // Pixel-level overlap between the enemy and the crosshair; it counts only
                    // while firing is true.
                    if (enemy.sprite.collidesWith(midlet.assets.targetSprite, true)) {
                        System.out.println("Collided");

                        if (firing) {
                            // Each hit while hits is at most points scores points and shows a text
                            // popup; the next hit kills. With points at 3, hits 0 to 3 score 3
                            // each (12 in all), and the hit that finds hits at 4 starts the death,
                            // draws new points and shows a sprite popup. Since firing lasts two
                            // paints, one shot can count on both.
                            if (spawner.hits > spawner.points) {

                                enemy.dying = true;
                                spawner.points = Spawner.randomBetween(2, 5);
                                spawner.hits = 0;
                                showPopup("" + spawner.points, midlet.assets.tagLinesSprite, Spawner.randomBetween(1, 2), 1);

                            } else {
                                score += spawner.points;
                                showPopup("" + spawner.points, midlet.assets.tagLinesSprite, Spawner.randomBetween(1, 2), 0);
                                spawner.hits++;


                            }

                        }

                    }
                    // gun, crosshair and reload button
                    if (!reloadAnimating) {
                        // All four guns use gun3Sprite's width and gun1Sprite's height, so each is
                        // drawn at the same spot; a gunIndex outside 0 to 3 draws no gun.
                        if (gunIndex == 0) {
                            midlet.assets.gun1Sprite.setFrame(gunFrame);
                            midlet.assets.gun1Sprite.setPosition(getWidth() - midlet.assets.gun3Sprite.getWidth(), getHeight() - midlet.assets.gun1Sprite.getHeight() - (midlet.assets.baseBorder.getHeight() * 3 / 4));

                            midlet.assets.gun1Sprite.paint(g);

                        } else if (gunIndex == 1) {
                            midlet.assets.gun2Sprite.setFrame(gunFrame);
                            midlet.assets.gun2Sprite.setPosition(getWidth() - midlet.assets.gun3Sprite.getWidth(), getHeight() - midlet.assets.gun1Sprite.getHeight() - (midlet.assets.baseBorder.getHeight() * 3 / 4));

                            midlet.assets.gun2Sprite.paint(g);

                        } else if (gunIndex == 2) {
                            midlet.assets.gun3Sprite.setFrame(gunFrame);
                            midlet.assets.gun3Sprite.setPosition(getWidth() - midlet.assets.gun3Sprite.getWidth(), getHeight() - midlet.assets.gun1Sprite.getHeight() - (midlet.assets.baseBorder.getHeight() * 3 / 4));

                            midlet.assets.gun3Sprite.paint(g);
                        } else if (gunIndex == 3) {
                            midlet.assets.gun4Sprite.setFrame(gunFrame);
                            midlet.assets.gun4Sprite.setPosition(getWidth() - midlet.assets.gun3Sprite.getWidth(), getHeight() - midlet.assets.gun1Sprite.getHeight() - (midlet.assets.baseBorder.getHeight() * 3 / 4));

                            midlet.assets.gun4Sprite.paint(g);
                        }
                        midlet.assets.targetSprite.setFrame(0);
                        midlet.assets.targetSprite.setPosition(aimX - midlet.assets.targetSprite.getWidth(), aimY - midlet.assets.targetSprite.getHeight());
                        midlet.assets.targetSprite.paint(g);
                        // Anchored by its bottom at height minus itemOffset; pointerPressed's
                        // reload tap area uses the same edge.
                        g.drawImage(midlet.assets.reloadImage, 0, getHeight() - MenuCanvas.itemOffset, Graphics.BOTTOM | Graphics.LEFT);

                    } else {

                        //** draw the reload animation sprite */

                        midlet.assets.gunReloadSprite.setPosition(getWidth() - midlet.assets.gun3Sprite.getWidth(), getHeight() - midlet.assets.gun1Sprite.getHeight() - midlet.assets.baseBorder.getHeight());

                        // Drawn first and then advanced, so the frame on screen is the one before
                        // nextFrame. After a frame above 3 has been drawn the flag clears, and the
                        // next paint shows the gun, crosshair and reload button again.
                        midlet.assets.gunReloadSprite.paint(g);
                        if (midlet.assets.gunReloadSprite.getFrame() > 3) {
                            reloadAnimating = false;
                        }
                        midlet.assets.gunReloadSprite.nextFrame();
                    }
                    // A shot lasts two paints: the first switches to the recoil frame, and the
                    // second sets recoilTick to 2, which restores the idle frame and clears
                    // firing.
                    if (firing) {
                        playSound(1);
                        if (gunFrame == 1) {
                            gunFrame = 0;
                        }
                        if (gunFrame == 0) {
                            recoilTick++;
                            if (recoilTick == 2) {
                                gunFrame = 1;
                                firing = false;
                                recoilTick = 0;
                            }
                        }
                    }
                    // Cleared right after use, so each hurt costs exactly 5 pixels. On a
                    // 240-pixel-wide screen, life reset to 120 runs out after 24 hurts.
                    if (hurt) {
                        playSound(1);
                        lifeWidth -= 5;
                        System.out.println("life " + lifeWidth);
                        g.drawImage(midlet.assets.bloodEffect, 0, 0, Graphics.TOP | Graphics.LEFT);
                        hurt = false;
                    }

                    g.drawImage(midlet.assets.baseBorder, 0, getHeight(), Graphics.BOTTOM | Graphics.LEFT);

                    drawAmmo(g);
                    // When an ad image exists, the life bar, point bar and score move down by
                    // itemOffset to leave room for the top ad. The bar is filled first so that
                    // pointBar is drawn over it.
                    if (Midlet.adImage != null) {

                        g.setColor(0, 255, 0);
                        g.fillRect((getWidth() * 5 / 8), MenuCanvas.itemOffset + midlet.assets.pointBar.getHeight() / 4, lifeWidth, (midlet.assets.pointBar.getHeight()/ 2));
                        g.drawImage(midlet.assets.pointBar, 0, MenuCanvas.itemOffset, Graphics.TOP | Graphics.LEFT);
                        g.setColor(255, 0, 0);
                        g.drawString(":" + score, (midlet.assets.pointBar.getWidth() / 4), MenuCanvas.itemOffset + (Font.getDefaultFont().getHeight() / 2), Graphics.TOP | Graphics.LEFT);

                    } else {
                        g.setColor(0, 255, 0);
                        g.fillRect((getWidth() * 5 / 8), midlet.assets.pointBar.getHeight() / 4, lifeWidth, ((midlet.assets.pointBar.getHeight()) / 2));
                        g.drawImage(midlet.assets.pointBar, 0, 0, Graphics.TOP | Graphics.LEFT);
                        g.setColor(255, 0, 0);
                        g.drawString(":" + score, (midlet.assets.pointBar.getWidth()/ 4), (Font.getDefaultFont().getHeight() / 2), Graphics.TOP | Graphics.LEFT);
                    }


                    // The popup is drawn at its offset before moving. On a 320-pixel-high screen
                    // it is drawn at offsets 0, -20, and so on to -180 (10 paints), since only
                    // -180 is below -160, which hides it and zeroes the offset.
                    if (popupVisible) {
                        if (popupType == 0) {
                            g.setColor(255, 0, 0);
                            g.drawString("+" + popupText, (getWidth() / 2) - Font.getDefaultFont().getHeight(), ((getHeight() / 2) + popupY), Graphics.TOP | Graphics.LEFT);
                        } else if (popupType == 1) {
                            popupSprite.setFrame(popupFrame);
                            popupSprite.setPosition((getWidth() / 2) - (popupSprite.getWidth() / 2), ((getHeight() / 2) + popupY - (popupSprite.getHeight() / 2)));
                            popupSprite.paint(g);
                        }

                        if (popupY < -getHeight() / 2) {
                            popupY = 0;
                            popupVisible = false;
                        } else {
                            popupY -= 20;
                        }
                    }
                    
                    // Frame 0 means sound on and 1 means off. pointerPressed hit-tests this
                    // sprite's current position, so the icon can be toggled only after it has been
                    // painted here once.
                    if(soundOn){
                       midlet.assets.soundSprite.setFrame(0);  
                    }
                    else{
                        midlet.assets.soundSprite.setFrame(1); 
                    }
                       midlet.assets.soundSprite.setPosition( 0, MenuCanvas.itemOffset);
                       midlet.assets.soundSprite.paint(g);
                  
                } else {
                    // Life has run out: sounds stop, and the game-over image is centred with the
                    // score under it.
                    stopSounds();
                    g.drawImage(midlet.assets.gameOverImage, ((getWidth() / 2) - (midlet.assets.gameOverImage.getWidth() / 2)), ((getHeight() / 2) - (midlet.assets.gameOverImage.getHeight() / 2)), Graphics.TOP | Graphics.LEFT);

                    g.setColor(255, 255, 255);
                    g.drawString("YOU SCORED :" + score, getWidth() / 2, (getHeight() / 2) + midlet.assets.gameOverImage.getHeight() / 4, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("Well Played Go Back to Retry", getWidth() / 2, (getHeight() / 2) + midlet.assets.gameOverImage.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
                }
                if (Midlet.adImage != null) {
                    // BOTTOM anchor at itemOffset, so this ad ends where the top HUD begins, while
                    // the next one starts itemOffset above the bottom edge.
                    g.drawImage(Midlet.adImage, 0, MenuCanvas.itemOffset, Graphics.BOTTOM | Graphics.LEFT);
                }
                if (Midlet.adImage != null) {
                    g.drawImage(Midlet.adImage, 0, getHeight() - MenuCanvas.itemOffset, Graphics.TOP | Graphics.LEFT);
                }
                // The back button is drawn unless the device property is asha; pointerPressed
                // checks the same bottom-right corner.
                if (!Midlet.property.equalsIgnoreCase("asha")) {
                    g.drawImage(midlet.assets.backButton, getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
                }
            }
        } else if (screen == STATE_MENU) {
            menu.paint(g);
        }
    }

    /**
     * popupY is not reset, so a popup shown while another is rising continues from the current
     * height.
     */
    public final void showPopup(String s, Sprite spr, int frame, int type) {
        popupFrame = frame;
        popupVisible = true;
        popupText = s;
        popupSprite = spr;
        popupType = type;

    }

    /**
     * Icons stack downwards starting one icon height above mid-screen. With 6 rounds, 10-pixel
     * icons and a 320-pixel screen, they are drawn at y 150, 160 and so on to 200.
     */
    private void drawAmmo(Graphics g) {
        // one ammo icon per remaining round, stacked downwards
        int offsetY = -midlet.assets.ammoImage.getHeight();
        for (int j = 0; j < ammo; j++) {
            g.drawImage(midlet.assets.ammoImage, 0, getHeight()/2+offsetY, Graphics.TOP | Graphics.LEFT);
            offsetY += midlet.assets.ammoImage.getHeight();

        }

    }

    /**
     * On the game screen -7 quits to the menu, -6 reloads during play, -5 leaves the intro and
     * fires, and '#' toggles sound. The other listed keys do nothing, and every key goes to the
     * menu when it is showing.
     */
    protected final void keyPressed(int keyCode) {
        if (screen == STATE_GAME) {

            switch (keyCode) {
                case -7: {
                    quitToMenu();
                    return;
                }

                // During the intro this key is ignored, so no reload sound plays there.
                case -6: {
                    if (state == STATE_PLAY) {
                        reloadAnimating = true;
                        playSound(0);

                        ammo = 6;
                        return;
                    }
                    break;
                }

                // The state change comes first, so a tap or key press that ends the intro also
                // fires in mode 1.
                case -5: {
                    if (state == STATE_INTRO) {
                        state = STATE_PLAY;
                    }
                    if (mode == 0) {
                        triggerHeld = true;
                        stopSounds();

                    } else if (mode == 2) {
                        triggerHeld = true;
                        stopSounds();

                    } else {

                        triggerHeld = false;
                        {
                            // fire a round if any are left
                            if (ammo > 0) {
                                firing = true;
                                ammo--;

                            } else {
                                // An empty magazine shows sprite popup frame 0 and returns without
                                // firing.
                                showPopup("", midlet.assets.tagLinesSprite, 0, 1);
                                return;
                            }
                        }

                    }
                    break;
                }
                
               case -4: {
                    
                   break;
                }

                case -3: {

                    break;
                }
                case -2: {
                   
                 break;
                }
                case -1: {
                    
                 break;
                }
                // Only the flag changes here; the next playSound call stops the players while it
                // is false.
                case '#':{
                   if (soundOn) {
                        soundOn = false;
                    } else{
                        soundOn = true;
                    }
                   
                    
                 break;
                }
                case '2': { 
                    break;
                }
                
                case '8': {
                   
                    break;
                }
                 default:
                break;
            }
        } else if (screen == STATE_MENU) {
            menu.handleSoftKey(keyCode);
        }
    }

    /**
     * Releases are not tracked, so triggerHeld is only changed by the next press.
     */
    protected final void keyReleased(int arg) {
    }

    /**
     * The first tap during the intro switches to play and is then handled as a normal play tap.
     * Only the reload area and the fire band are exclusive; the back button and sound icon tests
     * run independently of them.
     */
    public final void pointerPressed(int x, int y) {

        if (screen == STATE_GAME) {
            if (state == STATE_INTRO) {
                state =STATE_PLAY;
            }
            if (state == STATE_PLAY) {

                // A bottom-right tap always shows an ad, but it leaves the game only when the back
                // button is drawn, that is when the property isn't asha.
                if ((x > getWidth() - midlet.assets.backButton.getWidth()) && (y > getHeight() - midlet.assets.backButton.getHeight())) {
                   
                    midlet.assets.showAd();
                    if (!Midlet.property.equalsIgnoreCase("asha")) {
                    quitToMenu();
                     }
                }
                // Reload area: any x across the button's width and any y below its top edge, with
                // no lower bound.
                if ((x > 0)&&(x <midlet.assets.reloadImage.getWidth()) && (y > getHeight() - MenuCanvas.itemOffset - midlet.assets.reloadImage.getHeight())) {
                      
                    reloadAnimating = true;
                    playSound(0);

                    ammo = 6;
                    }
                else if ((x < getWidth()) && (y > MenuCanvas.itemOffset) && (y < getHeight() - MenuCanvas.itemOffset)) {
                    // Fires through the key handler and then moves the aim. The hit itself is
                    // resolved later in paint, not here.
                    keyPressed(-5);
                    aimX = x;
                    aimY = y;

                }
                // The sound icon can be toggled only while the player is alive and triggerHeld is
                // false.
                if (!triggerHeld) {
                 if(lifeWidth >0){
                    if ((x > midlet.assets.soundSprite.getX()) && (x < (midlet.assets.soundSprite.getX()+midlet.assets.soundSprite.getWidth())) &&
                        (y > midlet.assets.soundSprite.getY()) && (y < (midlet.assets.soundSprite.getY() + midlet.assets.soundSprite.getHeight())) ) {
                    if (soundOn) {
                        soundOn = false;
                    } else{
                        soundOn = true;
                    }
                      
                    } }
                }
              
            }
        } else if (screen != STATE_MENU) {
            midlet.assets.showAd();
        }
    }

    /**
     * Only the menu needs releases; game taps are handled on press.
     */
    public final void pointerReleased(int x, int y) {

        if (screen != STATE_GAME) {
            if (screen == STATE_MENU) {
                menu.pointerReleased(x, y);
            }
        }

    }

    protected final void pointerDragged(int x, int y) {
    }

    /**
     * The menu is shown first, and then any playing sounds are stopped.
     */
    private void quitToMenu() {

        midlet.showMenuScreen();
            stopSounds();

    }

    protected final void hideNotify() {
        super.hideNotify();

    }
}
