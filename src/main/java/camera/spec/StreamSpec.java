/*
 * Describes one camera stream as an abstract value: pixel format, rotation in degrees, crop
 * rectangle, resolution, target rotation, and mirror and rotation flags. Every factory ends in
 * createWithMirroring, which hands all fields plus a random UUID to AutoValue_StreamSpec.
 * fromConfig reads a StreamConfig and derives the resolution rather than taking one.
 */
package camera.spec;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.utils.q_2;

import java.util.UUID;

import camera.config.StreamConfig;

/**
 * 流信息规格
 */
public abstract class StreamSpec {

    /**
     * 唯一标识
     */
    abstract UUID getUuid();

    public abstract int getFormat();

    public abstract int getRotationDegrees();

    public abstract Rect getCropRect();

    public abstract Size getResolution();

    public abstract int getTargetRotation();

    public abstract boolean isMirrored();

    public abstract boolean isRotated();

    /**
     * 创建一个流规格，isRotated 为 false
     */
    public static StreamSpec create(int format, int rotationDegree, Rect cropRect,
                                    Size resolution, int targetRotation,
                                    boolean isMirrored) {
        // Every argument is forwarded unchanged and only isRotated is filled in, so a spec with
        // isRotated true has to come from createWithMirroring.
        return createWithMirroring(format, rotationDegree, cropRect, resolution, targetRotation,
                isMirrored, /*isRotated=*/false);
    }

    /**
     * 创建一个流规格，每次都会生成新的随机 UUID
     */
    public static StreamSpec createWithMirroring(int format, int rotationDegree,
                                                 Rect cropRect, Size resolution,
                                                 int targetRotation, boolean isMirrored,
                                                 boolean isRotated) {
        // The UUID is the first constructor argument, and getUuid is package-private, so only code
        // in camera.spec can read it.
        return new AutoValue_StreamSpec(UUID.randomUUID(), format, rotationDegree, cropRect,
                resolution, targetRotation, isMirrored, isRotated);
    }

    /**
     * 由配置生成一个{@link StreamSpec}，分辨率由裁剪矩形按目标旋转角度换算
     *
     * @param config 配置
     * @return 创建的 {@link StreamSpec}
     */
    public static StreamSpec fromConfig(StreamConfig config) {
        // The crop rectangle and target rotation are each read twice: once as fields and once as
        // inputs to q_2.f, whose result becomes the resolution; going through create leaves
        // isRotated false.
        return create(config.getFormat(), config.getRotationDegrees(),
                config.getCropRect(),
                q_2.f(config.getCropRect(), config.getTargetRotation()),
                config.getTargetRotation(), config.isMirrored());
    }
}
