package com.midaza.shortvideo.greathit

import java.io.Serializable

/** A song to practise: its title, lyrics and where it plays from. */
class VideoBean(val id: Int, val title: String, val songValue: String, val sourceUrl: String) : Serializable
