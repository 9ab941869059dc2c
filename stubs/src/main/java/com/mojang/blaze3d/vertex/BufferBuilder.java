// Stand-in for the host API.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Ignores the mode and format arguments, whereas Minecraft writes vertex bytes laid out by the
 * format.
 */
public class BufferBuilder {
    private final List<float[]> vertices = new ArrayList<>();
    private float[] vertex;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        vertices.clear();
    }

    public BufferBuilder m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector3f position = matrix.transformPosition(new Vector3f(x, y, z));
        vertex = new float[]{position.x, position.y, position.z, 0, 0, 0, 0};
        return this;
    }

    public BufferBuilder m_85950_(float r, float g, float b, float a) {
        System.arraycopy(new float[]{r, g, b, a}, 0, vertex, 3, 4);
        return this;
    }

    public void m_5752_() {
        vertices.add(vertex);
    }

    public List<float[]> m_231175_() {
        return List.copyOf(vertices);
    }
}
