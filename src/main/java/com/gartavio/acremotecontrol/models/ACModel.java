package com.gartavio.acremotecontrol.models;

import java.io.Serializable;

/**
 * A saved unit: a row of the my_acs table, the brand and the remote model (fragment) it uses.
 */
public class ACModel implements Serializable {
    /**
     * Serializable so it can travel as the "AC" intent extra. id is the my_acs row id.
     */
    public int id;
    public String brand;
    public String fragment;

    public ACModel(int id, String brand, String fragment) {
        this.id = id;
        this.brand = brand;
        this.fragment = fragment;
    }
}
