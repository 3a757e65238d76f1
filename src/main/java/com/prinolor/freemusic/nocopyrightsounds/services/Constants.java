package com.prinolor.freemusic.nocopyrightsounds.services;

/**
 * Script calls that ScreenStateReceiver sends to the player page.
 */
class Constants {

    /**
     * Pauses a playing video and remembers that the screen paused it.
     */
    static String screenOffUrl() {
        return "javascript:if(window.player&&player.getPlayerState()==1){window.pausedByScreen=true;player.pauseVideo();}";
    }

    /**
     * Resumes only a video that screenOffUrl paused; one the user paused stays paused.
     */
    static String screenOnUrl() {
        return "javascript:if(window.pausedByScreen){window.pausedByScreen=false;player.playVideo();}";
    }
}
