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

    private static int STATE_PLAY = 1;
    private static int STATE_INTRO = 2;
    private static int state = 2;

    private int defaultMode;

    private int mode;
    
    public int STATE_GAME ;
    private int STATE_MENU;
    public int screen;

    private boolean triggerHeld;
    public int gunIndex;

    public int bgIndex;


    boolean reloading;
    private Spawner shooter;
    private int ammo;

    private int gunFrame;

    private int aimX;
    private int aimY;


    private int reloadTick;
    private boolean reloadAnimating;
    public boolean hurt;

    private boolean popupVisible;
    private int popupY;
    private Sprite popupSprite;
    private String popupText;
    private int popupType;
    private int popupFrame;
    
    int score;
    private Player[] sounds;
    private boolean soundOn;
    

    

    private  int lifeWidth;

    
    GameScreen(Midlet midlet) {
        super();
        getHeight();
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

        defaultMode = 1;

        mode = defaultMode;

        STATE_GAME = 1;
        STATE_MENU = 2;
        

        screen = STATE_GAME;

        int screenWidth = getWidth();
        int screenHeight = getHeight();
        ammo = 6;


        gunFrame = 1;

        aimX = getWidth() / 2;
        aimY = getHeight() / 2;

        reloadTick = 0;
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
        shooter = new Spawner(this, getWidth(), getHeight());
        menu = new AdCanvas(midlet, this);
       
        try {
            this.setFullScreenMode(true);
            this.midlet = midlet;
            menu = new AdCanvas(midlet, this);
             
            loadSounds();
               
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }

    }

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

    private void stopSounds() {
        try {

            for (int i = 0; i < sounds.length; i++) {
                    if (sounds[i] != null)
                        sounds[i].stop();
            }
        } catch (MediaException e) {
        }
    }


    public final void resetGame() {
        popupVisible = false;
        popupY = 0;
        gunFrame = 1;
        popupFrame = 0;

        aimX = getWidth() / 2;
        aimY = getHeight() / 2;

        reloadTick = 0;
        reloadAnimating = false;
        state = STATE_INTRO;
        screen = STATE_GAME;

        reloading = false;
        shooter.obstacle.reset();
        ammo = 6;
        score = 0;
        lifeWidth = getWidth() / 2;
        System.out.println("selected gun" + gunIndex);

    }

    protected final void paint(Graphics g) {
        if (screen == STATE_GAME) {

            if (state == STATE_INTRO) {
                g.drawImage(midlet.assets.backFrame, 0, 0, 0x14);
            } else {
                state = STATE_PLAY;
            }
            if (state == STATE_PLAY) {

                if (bgIndex == 1) {

                    g.drawImage(midlet.assets.intro1, 0, 0, 0x14);
                } else if (bgIndex == 0) {
                    g.drawImage(midlet.assets.intro2, 0, 0, 0x14);
                }

                if (lifeWidth > 0) {
                    Spawner shooter = this.shooter;
                    Spawner v = shooter;
                    Graphics g2 = g;
                    Target e1 = shooter.obstacle;
                    Target ob=e1;
                    Graphics g1=g2;
                    if (e1.active) {

                        e1.icon.setFrame(e1.speed);
                        e1.icon.setPosition(e1.xPos, e1.yPos);
                        e1.icon.paint(g1);
                        if (e1.speed == 18) {
                            e1.speed = 19;
                        } else if (e1.speed == 19) {
                            e1.speed = 20;
                        } else if (e1.speed == 20) {
                            e1.speed = 21;
                        } else if (e1.speed == 21) {
                            e1.speed = 22;
                        } else if (e1.speed == 22) {
                            e1.speed = 23;
                        } else {
                            e1.reset();
                            e1.speed = 18;
                        }

                    } else {
                        e1.sprite.setVisible(true);
                        e1.sprite.setFrame(e1.elapsed);
                        e1.sprite.setPosition(e1.xPos, e1.yPos);
                        e1.sprite.paint(g1);
                    }
                    if (ob.yPos > e1.ceilingY) {
                        if (ob.elapsed == 4) {
                            ob.elapsed = 5;
                        } else {
                            ob.elapsed = 4;
                            if (ob.counter == 0) {
                                ob.counter = 1;
                            } else if (ob.counter == 1) {
                                ob.counter = 2;
                            } else if (ob.counter == 2) {
                                ob.counter = 0;
                            }
                            if (ob.counter == 2) {
                                Midlet.gameScreen.hurt = true;
                            }
                        }
                    } else {

                        if (ob.kind == 1 || ob.kind == 3 || ob.kind == 4 || ob.kind == 7) {
                            if (ob.xPos < (ob.screenWidth - ob.sprite.getWidth())) {
                                ob.xPos = ob.xPos +4;
                            }
                        } else {
                            if (ob.xPos > 0) {
                                ob.xPos = ob.xPos -4;
                            }
                        }
                        if (ob.elapsed == 0) {
                            ob.elapsed = 1;
                        } else if (ob.elapsed == 1) {
                            ob.elapsed = 2;
                        } else if (ob.elapsed == 2) {
                            ob.elapsed = 0;
                        }

                        ob.yPos = ob.yPos +2 ;

                    }
                    if (v.obstacle.sprite.collidesWith(v.owner.midlet.assets.targetSprite, true)) {
                        System.out.println("Collided");
                        Spawner shooter1 = v;

                        if (shooter1.owner.reloading) {
                            if (shooter1.spawned > shooter1.spawnCount) {

                                shooter1.obstacle.active = true;
                                shooter1.spawnCount = Spawner.randomBetween(2, 5);
                                shooter1.spawned = 0;
                                shooter1.owner.showPopup("" + shooter1.spawnCount, shooter1.owner.midlet.assets.tagLinesSprite, Spawner.randomBetween(1, 2), 1);

                            } else {
                                shooter1.owner.score += shooter1.spawnCount;
                                shooter1.owner.showPopup("" + shooter1.spawnCount, shooter1.owner.midlet.assets.tagLinesSprite, Spawner.randomBetween(1, 2), 0);
                                shooter1.spawned++;


                            }

                        }

                    }
                    // gun, crosshair and reload button
                    Graphics g3 = g;
                    GameScreen t = this;
                    if (!t.reloadAnimating) {
                        if (t.gunIndex == 0) {
                            t.midlet.assets.gun1Sprite.setFrame(t.gunFrame);
                            t.midlet.assets.gun1Sprite.setPosition(t.getWidth() - t.midlet.assets.gun3Sprite.getWidth(), t.getHeight() - t.midlet.assets.gun1Sprite.getHeight() - (t.midlet.assets.baseBorder.getHeight() * 3 / 4));

                            t.midlet.assets.gun1Sprite.paint(g3);

                        } else if (t.gunIndex == 1) {
                            t.midlet.assets.gun2Sprite.setFrame(t.gunFrame);
                            t.midlet.assets.gun2Sprite.setPosition(t.getWidth() - t.midlet.assets.gun3Sprite.getWidth(), t.getHeight() - t.midlet.assets.gun1Sprite.getHeight() - (t.midlet.assets.baseBorder.getHeight() * 3 / 4));

                            t.midlet.assets.gun2Sprite.paint(g3);

                        } else if (t.gunIndex == 2) {
                            t.midlet.assets.gun3Sprite.setFrame(t.gunFrame);
                            t.midlet.assets.gun3Sprite.setPosition(t.getWidth() - t.midlet.assets.gun3Sprite.getWidth(), t.getHeight() - t.midlet.assets.gun1Sprite.getHeight() - (t.midlet.assets.baseBorder.getHeight() * 3 / 4));

                            t.midlet.assets.gun3Sprite.paint(g3);
                        } else if (t.gunIndex == 3) {
                            t.midlet.assets.gun4Sprite.setFrame(t.gunFrame);
                            t.midlet.assets.gun4Sprite.setPosition(t.getWidth() - t.midlet.assets.gun3Sprite.getWidth(), t.getHeight() - t.midlet.assets.gun1Sprite.getHeight() - (t.midlet.assets.baseBorder.getHeight() * 3 / 4));

                            t.midlet.assets.gun4Sprite.paint(g3);
                        }
                        t.midlet.assets.targetSprite.setFrame(0);
                        t.midlet.assets.targetSprite.setPosition(t.aimX - t.midlet.assets.targetSprite.getWidth(), t.aimY - t.midlet.assets.targetSprite.getHeight());
                        t.midlet.assets.targetSprite.paint(g3);
                        g3.drawImage(t.midlet.assets.reloadImage, 0, t.getHeight() - MenuCanvas.itemOffset, 0x24);

                    } else {

                        //** draw the reload animation sprite */

                        t.midlet.assets.gunReloadSprite.setPosition(t.getWidth() - t.midlet.assets.gun3Sprite.getWidth(), t.getHeight() - t.midlet.assets.gun1Sprite.getHeight() - t.midlet.assets.baseBorder.getHeight());

                        t.midlet.assets.gunReloadSprite.paint(g3);
                        if (t.midlet.assets.gunReloadSprite.getFrame() > 3) {
                            t.reloadAnimating = false;
                        }
                        t.midlet.assets.gunReloadSprite.nextFrame();
                    }
                    if (reloading) {
                        playSound(1);
                        if (gunFrame == 1) {
                            gunFrame = 0;
                        }
                        if (gunFrame == 0) {
                            reloadTick++;
                            if (reloadTick == 2) {
                                gunFrame = 1;
                                reloading = false;
                                reloadTick = 0;
                            }
                        }
                    }
                    if (hurt) {
                        playSound(1);
                        lifeWidth -= 5;
                        System.out.println("life " + lifeWidth);
                        g.drawImage(midlet.assets.bloodEffect, 0, 0, 0x14);
                        hurt = false;
                    }

                    g.drawImage(midlet.assets.baseBorder, 0, getHeight(), 36);

                    drawGround(g);
                    Graphics g4 = g;
                    GameScreen t2 = this;
                    if (Midlet.adImage != null) {

                        g4.setColor(0, 255, 0);
                        g4.fillRect((t2.getWidth() * 5 / 8), MenuCanvas.itemOffset + t2.midlet.assets.pointBar.getHeight() / 4, t2.lifeWidth, (t2.midlet.assets.pointBar.getHeight()/ 2));
                        g4.drawImage(t2.midlet.assets.pointBar, 0, MenuCanvas.itemOffset, Graphics.TOP | Graphics.LEFT);
                        g4.setColor(255, 0, 0);
                        g4.drawString(":" + t2.score, (t2.midlet.assets.pointBar.getWidth() / 4), MenuCanvas.itemOffset + (Font.getDefaultFont().getHeight() / 2), Graphics.TOP | Graphics.LEFT);

                    } else {
                        g4.setColor(0, 255, 0);
                        g4.fillRect((t2.getWidth() * 5 / 8), t2.midlet.assets.pointBar.getHeight() / 4, t2.lifeWidth, ((t2.midlet.assets.pointBar.getHeight()) / 2));
                        g4.drawImage(t2.midlet.assets.pointBar, 0, 0, Graphics.TOP | Graphics.LEFT);
                        g4.setColor(255, 0, 0);
                        g4.drawString(":" + t2.score, (t2.midlet.assets.pointBar.getWidth()/ 4), (Font.getDefaultFont().getHeight() / 2), Graphics.TOP | Graphics.LEFT);
                    }


                    Graphics g5 = g;
                    if (popupVisible) {
                        if (popupType == 0) {
                            g5.setColor(255, 0, 0);
                            g5.drawString("+" + popupText, (getWidth() / 2) - Font.getDefaultFont().getHeight(), ((getHeight() / 2) + popupY), Graphics.TOP | Graphics.LEFT);
                        } else if (popupType == 1) {
                            popupSprite.setFrame(popupFrame);
                            popupSprite.setPosition((getWidth() / 2) - (popupSprite.getWidth() / 2), ((getHeight() / 2) + popupY - (popupSprite.getHeight() / 2)));
                            popupSprite.paint(g5);
                        }

                        if (popupY < -getHeight() / 2) {
                            popupY = 0;
                            popupVisible = false;
                        } else {
                            popupY -= 20;
                        }
                    }
                    
                    Graphics g6 = g;
                    if(soundOn){
                       midlet.assets.soundSprite.setFrame(0);  
                    }
                    else{
                        midlet.assets.soundSprite.setFrame(1); 
                    }
                       midlet.assets.soundSprite.setPosition( 0, MenuCanvas.itemOffset);
                       midlet.assets.soundSprite.paint(g6);
                  
                } else {
                    stopSounds();
                    g.drawImage(midlet.assets.gameOverImage, ((getWidth() / 2) - (midlet.assets.gameOverImage.getWidth() / 2)), ((getHeight() / 2) - (midlet.assets.gameOverImage.getHeight() / 2)), 0x14);

                    g.setColor(255, 255, 255);
                    g.drawString("YOU SCORED :" + score, getWidth() / 2, (getHeight() / 2) + midlet.assets.gameOverImage.getHeight() / 4, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("Well Played Go Back to Retry", getWidth() / 2, (getHeight() / 2) + midlet.assets.gameOverImage.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
                }
                Graphics g7 = g;
                GameScreen t4 = this;
                if (Midlet.adImage != null) {
                    g7.drawImage(Midlet.adImage, 0, MenuCanvas.itemOffset, 0x24);
                }
                if (Midlet.adImage != null) {
                    g7.drawImage(Midlet.adImage, 0, t4.getHeight() - MenuCanvas.itemOffset, 0x14);
                }
                Graphics g8 = g;
                GameScreen t3 = this;
                if (!Midlet.property.equalsIgnoreCase("asha")) {
                    g8.drawImage(t3.midlet.assets.backButton, t3.getWidth(), t3.getHeight(), 0x28);
                }
            }
        } else if (screen == STATE_MENU) {
            menu.paint(g);
        }
    }

    public final void showPopup(String s, Sprite spr, int frame, int type) {
        popupFrame = frame;
        popupVisible = true;
        popupText = s;
        popupSprite = spr;
        popupType = type;

    }

    private void drawGround(Graphics g) {
        // one ammo icon per remaining round, stacked downwards
        int offsetY = -midlet.assets.ammoImage.getHeight();
        for (int j = 0; j < ammo; j++) {
            g.drawImage(midlet.assets.ammoImage, 0, getHeight()/2+offsetY, Graphics.TOP | Graphics.LEFT);
            offsetY += midlet.assets.ammoImage.getHeight();

        }

    }

    protected final void keyPressed(int arg) {
        if (screen == STATE_GAME) {

            GameScreen t = this;
            int keyCode = arg;

            switch (keyCode) {
                case -7: {
                    t.quitToMenu();
                    return;
                }

                case -6: {
                    if (state == STATE_PLAY) {
                        t.reloadAnimating = true;
                        t.playSound(0);

                        t.ammo = 6;
                        return;
                    }
                    break;
                }

                case -5: {
                    if (state == STATE_INTRO) {
                        state = STATE_PLAY;
                    }
                    if (t.mode == 0) {
                        t.triggerHeld = true;
                        t.stopSounds();

                    } else if (t.mode == 2) {
                        t.triggerHeld = true;
                        t.stopSounds();

                    } else {

                        t.triggerHeld = false;
                        {
                            // fire a round if any are left
                            if (t.ammo > 0) {
                                t.reloading = true;
                                t.ammo--;

                            } else {
                                t.showPopup("", t.midlet.assets.tagLinesSprite, 0, 1);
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
                case '#':{
                   if (t.soundOn) {
                        t.soundOn = false;
                    } else{
                        t.soundOn = true;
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
            menu.handleSoftKey(arg);
        }
    }

    protected final void keyReleased(int arg) {
    }

    public final void pointerPressed(int x, int y) {

        if (screen == STATE_GAME) {
            if (state == STATE_INTRO) {
                state =STATE_PLAY;
            }
            if (state == STATE_PLAY) {

                if ((x > getWidth() - midlet.assets.backButton.getWidth()) && (y > getHeight() - midlet.assets.backButton.getHeight())) {
                   
                    midlet.assets.showAd();
                    if (!Midlet.property.equalsIgnoreCase("asha")) {
                    quitToMenu();
                     }
                }
                if ((x > 0)&&(x <midlet.assets.reloadImage.getWidth()) && (y > getHeight() - MenuCanvas.itemOffset - midlet.assets.reloadImage.getHeight())) {
                      
                    reloadAnimating = true;
                    playSound(0);

                    ammo = 6;
                    }
                else if ((x < getWidth()) && (y > MenuCanvas.itemOffset) && (y < getHeight() - MenuCanvas.itemOffset)) {
                    keyPressed(-5);
                    aimX = x;
                    aimY = y;

                }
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

    public final void pointerReleased(int x, int y) {

        if (screen != STATE_GAME) {
            if (screen == STATE_MENU) {
                menu.pointerReleased(x, y);
            }
        }

    }

    protected final void pointerDragged(int x, int y) {
    }

    private void quitToMenu() {

        midlet.showMenuScreen();
            stopSounds();

    }

    protected final void hideNotify() {
        super.hideNotify();

    }
}
