package com.cp99.tz01.lottery.entity.game;

/**
 * App release query: package name and channel.
 */
public class GameEntity {

    /**
     * A request body only, so there are setters and no getters; fields are serialized by name.
     */
    private String packName;
    private String channel;

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
