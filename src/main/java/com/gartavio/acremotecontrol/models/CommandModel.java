package com.gartavio.acremotecontrol.models;

/**
 * One IR command of a remote: its name, an icon (0 for none), the carrier frequency and the
 * pulse pattern.
 */
public class CommandModel {
    public String command;
    public int image;
    public int freq;
    public int[] code;

    /**
     * Leaves command and code null and image and freq 0; the caller fills the fields.
     */
    public CommandModel() {
    }

    public CommandModel(String command, int image, int freq, int[] code) {
        this.command = command;
        this.image = image;
        this.freq = freq;
        this.code = code;
    }
}
