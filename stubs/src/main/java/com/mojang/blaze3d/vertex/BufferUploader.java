// Stand-in for the host API.
package com.mojang.blaze3d.vertex;

import java.util.List;

public class BufferUploader {
    public static List<float[]> lastDrawn;

    public static void m_231202_(List<float[]> buffer) {
        lastDrawn = buffer;
    }
}
