/*
 * Stand-in for VTM's org.oscim.renderer.GLMatrix (vtm 0.21.0): the real class keeps its 4x4 matrix in
 * the native "vtm-jni" library, which exists for Android ABIs only, so the map's viewport cannot be
 * built on a desktop JVM under Robolectric. Same public members, the matrix kept in Java (column-major,
 * as OpenGL), the static helpers done by android.opengl.Matrix. Same class name, so it takes the real
 * one's place.
 */
package org.oscim.renderer;

import org.oscim.backend.GLAdapter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GLMatrix {

    private final float[] m = new float[16];
    private final float[] tmp = new float[16];
    private final FloatBuffer buffer = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    public GLMatrix() {
        setIdentity();
    }

    public void set(float[] mat) {
        if (mat == null || mat.length < 16) throw new IllegalArgumentException("invalid input");
        System.arraycopy(mat, 0, m, 0, 16);
    }

    public void get(float[] mat) {
        if (mat == null || mat.length < 16) throw new IllegalArgumentException("invalid input");
        System.arraycopy(m, 0, mat, 0, 16);
    }

    public void copy(GLMatrix mat) {
        System.arraycopy(mat.m, 0, m, 0, 16);
    }

    /** Projects the point vec[0..2] (w = 1) and divides by w. */
    public void prj(float[] vec) {
        project(vec, 0, vec, 0, vec[2]);
    }

    public void prj3D(float[] vec, int offset, int length) {
        for (int i = 0; i < length; i++) {
            int o = offset + i * 3;
            project(vec, o, vec, o, vec[o + 2]);
        }
    }

    public void prj2D(float[] vec, int offset, int length) {
        prj2D(vec, offset, vec, offset, length);
    }

    public void prj2D(float[] src, int srcOffset, float[] dst, int dstOffset, int length) {
        float[] p = new float[3];
        for (int i = 0; i < length; i++) {
            p[0] = src[srcOffset + i * 2];
            p[1] = src[srcOffset + i * 2 + 1];
            project(p, 0, p, 0, 0);
            dst[dstOffset + i * 2] = p[0];
            dst[dstOffset + i * 2 + 1] = p[1];
        }
    }

    private void project(float[] in, int io, float[] out, int oo, float z) {
        float x = in[io], y = in[io + 1];
        float w = m[3] * x + m[7] * y + m[11] * z + m[15];
        float rx = m[0] * x + m[4] * y + m[8] * z + m[12];
        float ry = m[1] * x + m[5] * y + m[9] * z + m[13];
        float rz = m[2] * x + m[6] * y + m[10] * z + m[14];
        if (w != 0f && w != 1f) {
            rx /= w;
            ry /= w;
            rz /= w;
        }
        out[oo] = rx;
        out[oo + 1] = ry;
        if (out.length > oo + 2 && in == out) out[oo + 2] = rz;
    }

    /** this = this * mat */
    public void multiplyRhs(GLMatrix mat) {
        android.opengl.Matrix.multiplyMM(tmp, 0, m, 0, mat.m, 0);
        System.arraycopy(tmp, 0, m, 0, 16);
    }

    /** this = mat * this */
    public void multiplyLhs(GLMatrix mat) {
        android.opengl.Matrix.multiplyMM(tmp, 0, mat.m, 0, m, 0);
        System.arraycopy(tmp, 0, m, 0, 16);
    }

    /** this = lhs * rhs */
    public void multiplyMM(GLMatrix lhs, GLMatrix rhs) {
        android.opengl.Matrix.multiplyMM(tmp, 0, lhs.m, 0, rhs.m, 0);
        System.arraycopy(tmp, 0, m, 0, 16);
    }

    public void transposeM(GLMatrix mat) {
        android.opengl.Matrix.transposeM(tmp, 0, mat.m, 0);
        System.arraycopy(tmp, 0, m, 0, 16);
    }

    public void setRotation(float a, float x, float y, float z) {
        android.opengl.Matrix.setRotateM(m, 0, a, x, y, z);
    }

    public void setTranslation(float x, float y, float z) {
        setIdentity();
        m[12] = x;
        m[13] = y;
        m[14] = z;
    }

    public void setScale(float x, float y, float z) {
        setIdentity();
        m[0] = x;
        m[5] = y;
        m[10] = z;
    }

    public void setTransScale(float tx, float ty, float scale) {
        setIdentity();
        m[0] = scale;
        m[5] = scale;
        m[12] = tx;
        m[13] = ty;
    }

    public void setAsUniform(int location) {
        buffer.clear();
        buffer.put(m).flip();
        GLAdapter.gl.uniformMatrix4fv(location, 1, false, buffer);
    }

    public void setValue(int pos, float value) {
        m[pos] = value;
    }

    /** Moves the depth of what is drawn with this matrix by delta steps of 1/2048. */
    public void addDepthOffset(int delta) {
        m[10] *= 1.0f + delta / 2048f;
    }

    public void setIdentity() {
        android.opengl.Matrix.setIdentityM(m, 0);
    }

    public static void frustumM(float[] m, int offset, float left, float right, float bottom, float top, float near, float far) {
        android.opengl.Matrix.frustumM(m, offset, left, right, bottom, top, near, far);
    }

    public static boolean invertM(float[] mInv, int mInvOffset, float[] m, int mOffset) {
        return android.opengl.Matrix.invertM(mInv, mInvOffset, m, mOffset);
    }

    public static void lookAt(float[] rm, int rmOffset, float eyeX, float eyeY, float eyeZ, float centerX, float centerY, float centerZ, float upX, float upY, float upZ) {
        android.opengl.Matrix.setLookAtM(rm, rmOffset, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
    }

    public static void orthoM(float[] m, int mOffset, float left, float right, float bottom, float top, float near, float far) {
        android.opengl.Matrix.orthoM(m, mOffset, left, right, bottom, top, near, far);
    }
}
