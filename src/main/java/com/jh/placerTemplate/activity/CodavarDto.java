package com.jh.placerTemplate.activity;

/**
 * How a local (Cordova) page opens: as a fragment or not, and its title.
 */
public class CodavarDto {
    /**
     * An int flag, not a Fragment instance.
     */
    public int fragment;
    public String title;
}
