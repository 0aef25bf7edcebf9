/*
 * Six public static arrays of .ogg file names, one per sound group, holding 4, 1, 9, 6, 2 and 3
 * names in that order. The arrays are final but their elements are not, so any caller can
 * overwrite an entry.
 */
package com.pelnomex.tcc.online.util2;

/**
 * Contains file name lists for different sound categories.
 */
public final class SoundFiles {
    /**
     * Indexes 0 and 2 hold the same file name.
     */
    public static final String noiseSounds[] = {"dat cang nhieu cang it_01.ogg", "dat de_01.ogg", "dat cang nhieu cang it_01.ogg", "xuong soi de_01.ogg" };
    public static final String moBatSounds[] = {"mo bat de_01.ogg" };
    public static final String questionSounds[] = {"den cau do roi_01.ogg", "den mai a_01.ogg", "do qua_01.ogg", "giau to roi_01.ogg", "lam giau ko kho_01.ogg", "minh xin_01.ogg", "thau the nao dc_01.ogg", "vao cau roi_01.ogg", "year_01.ogg" };
    public static final String answerSounds[] = {"den the nhi_01.ogg", "do tinh den bac_01.ogg", "qua den_01.ogg", "ra ngo gap gai_01.ogg", "sat nhiep roi_01.ogg", "tha dau thua day_01.ogg" };
    public static final String confirmSounds[] = {"dinh choi hay nghi day_01.ogg", "nhanh len nao_01.ogg" };
    public static final String farewellSounds[] = {"lieu an nhieu_01.ogg", "tat tay de_01.ogg", "thua thi thoi_01.ogg" };
}
