package com.galrotix.fallflat.entity;

/**
 * One entry of the list: its title and the URI of its image.
 */
public class PesEntity {
    private String title;
    private String gambar;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }
}
