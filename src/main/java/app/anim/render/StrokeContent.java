/*
 * Strokes a set of paths, optionally trimmed and dashed. The constructor sets up a stroke paint
 * and creates animations for opacity, width, each dash entry and the dash offset. Each animation
 * is registered with the layer and listened to, so any change invalidates the drawable.
 * setContents sorts the following path contents into groups, each tied to a type-2 trim path or to
 * none. draw rebuilds each group's path under the parent matrix, applies opacity, scaled width,
 * dashes and any color filter, then draws the path whole or cut to its trim window; getBounds and
 * draw both read the groups that setContents fills.
 */
package app.anim.render;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import animatable.FloatData;
import animatable.OpacityData;
import drawing.LottieDrawable;
import drawing.LottieProperty;
import keyframe.BaseAnimation;
import keyframe.FloatAnimation;
import keyframe.IntegerAnimation;
import keyframe.ValueCallbackAnimation;
import keys.KeyPath;
import layers.BaseLayer;
import paint.LottiePaint;
import app.codec.internal.SerialUtilsKt;
import utils.MathUtils;
import utils.ValueUtils;
import value.PropertyCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class StrokeContent implements BaseAnimation.AnimationListener, KeyPathElement, DrawingContent {
    /**
     * Null until a color-filter callback is registered through addValueCallback; when set, draw
     * copies its value onto the paint each frame.
     */
    public ValueCallbackAnimation colorFilterAnimation;
    public final PathMeasure pathMeasure = new PathMeasure();
    /**
     * Scratch path reset and refilled by getBounds and draw, so neither allocates a new path per
     * call.
     */
    public final Path path = new Path();
    /**
     * Holds one transformed path content at a time while a trimmed group is measured and cut.
     */
    public final Path trimmedPath = new Path();
    public final RectF bounds = new RectF();
    /**
     * StrokeGroup entries filled by setContents and read in order by getBounds and draw.
     */
    public final ArrayList groups = new ArrayList<>();
    public final LottiePaint paint = new LottiePaint(1);
    public final LottieDrawable lottieDrawable;
    public final BaseLayer layer;
    public final BaseAnimation<?, Integer> opacityAnimation;
    public final FloatAnimation widthAnimation;
    public final FloatAnimation dashOffsetAnimation;
    public final ArrayList dashAnimations;
    /**
     * Shares indices with dashAnimations; refilled in draw with clamped, scaled values before
     * being passed to DashPathEffect.
     */
    public final float[] dashArray;

    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, OpacityData opacity, FloatData width, List<FloatData> dashPattern,
            FloatData dashOffset) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(cap);
        this.paint.setStrokeJoin(join);
        this.paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = (FloatAnimation) width.createAnimation();
        // A null dash offset leaves dashOffsetAnimation null, and draw then uses an offset of 0.
        if (dashOffset == null) {
            this.dashOffsetAnimation = null;
        } else {
            this.dashOffsetAnimation = (FloatAnimation) dashOffset.createAnimation();
        }
        // Sized to the dash pattern; an empty pattern means draw never sets a dash effect.
        dashAnimations = new ArrayList<>(dashPattern.size());
        dashArray = new float[dashPattern.size()];
        int i = 0;
        for (int j = 0; j < dashPattern.size(); j++) {
            dashAnimations.add(dashPattern.get(j).createAnimation());
        }
        // Registering with the layer lets the layer advance these animations; the listeners added
        // below route each change to onValueChanged.
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        for (int j = 0; j < dashAnimations.size(); j++) {
            layer.addAnimation((BaseAnimation) dashAnimations.get(j));
        }
        FloatAnimation offsetAnimation = this.dashOffsetAnimation;
        if (offsetAnimation != null) {
            layer.addAnimation(offsetAnimation);
        }
        opacityAnimation.addUpdateListener(this);
        widthAnimation.addUpdateListener(this);
        for (; i < dashPattern.size(); i++) {
            ((BaseAnimation) dashAnimations.get(i)).addUpdateListener(this);
        }
        BaseAnimation offsetAnimation1 = this.dashOffsetAnimation;
        if (offsetAnimation1 != null) {
            offsetAnimation1.addUpdateListener(this);
        }
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // The cast requires the caller to pass an ArrayList.
        ArrayList<Content> before = (ArrayList) contentsBefore;
        int i = before.size() - 1;
        StrokeGroup currentGroup = null;
        TrimPath trimPathBefore = null;
        // Walks backward and overwrites on each match, so the trim path kept is the type-2 one
        // with the lowest index.
        for (; i >= 0; i--) {
            Content content = before.get(i);
            if (content instanceof TrimPath) {
                TrimPath trimPath = (TrimPath) content;
                if (trimPath.type == 2) {
                    trimPathBefore = trimPath;
                }
            }
        }
        if (trimPathBefore != null) {
            // The earlier trim path also notifies this stroke, since it governs paths that no
            // later trim covers.
            trimPathBefore.addListener(this);
        }
        int size = contentsAfter.size();
        // Walks the later contents from last to first. A type-2 trim closes the open group and
        // starts one for the paths listed before it, while paths met before any trim join a group
        // tied to trimPathBefore, which may be null. Example: [P1, T, P2] yields {P2} with
        // trimPathBefore, then {P1} with T.
        while (--size >= 0) {
            Content content = contentsAfter.get(size);
            if (content instanceof TrimPath) {
                TrimPath trimPath = (TrimPath) content;
                if (trimPath.type == 2) {
                    if (currentGroup != null) {
                        groups.add(currentGroup);
                    }
                    currentGroup = new StrokeGroup(trimPath);
                    trimPath.addListener(this);
                    continue;
                }
            }
            if (content instanceof PathContent) {
                if (currentGroup == null) {
                    currentGroup = new StrokeGroup(trimPathBefore);
                }
                currentGroup.pathContents.add((PathContent) content);
            }
        }
        // Flushes the last open group; with no paths and no trims, groups stays empty and nothing
        // is drawn.
        if (currentGroup != null) {
            groups.add(currentGroup);
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Unions every group's paths in the parent's space and ignores trims, so the bounds cover
        // the full untrimmed stroke.
        path.reset();
        for (int i = 0; i < groups.size(); i++) {
            StrokeGroup group = (StrokeGroup) groups.get(i);
            for (int j = 0; j < group.pathContents.size(); j++) {
                path.addPath(((PathContent) group.pathContents.get(j)).getPath(), parentMatrix);
            }
        }
        path.computeBounds(bounds, false);
        float width = widthAnimation.getPixelSize();
        RectF strokeBounds = bounds;
        float left = strokeBounds.left;
        // Half the stroke width reaches past each side of the centre line; width 4 on a path
        // spanning 10 to 20 gives 8 to 22.
        float halfWidth = width / 2.0F;
        strokeBounds.set(left - halfWidth, strokeBounds.top - halfWidth, strokeBounds.right + halfWidth,
                strokeBounds.bottom + halfWidth);
        outBounds.set(bounds);
        // Adds one more unit on every side, so the 8 to 22 example becomes 7 to 23.
        outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
        SerialUtilsKt.decrementActive();
    }

    @Override
    public <T> void addValueCallback(T property, PropertyCallback callback) {
        // Properties are compared by reference; any property other than these three is ignored.
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The old color-filter animation is removed from the layer before it is replaced or
            // cleared, so the layer stops advancing it.
            ValueCallbackAnimation oldAnimation = colorFilterAnimation;
            if (oldAnimation != null) {
                layer.removeAnimation(oldAnimation);
            }
            // A null callback clears the animation; draw then leaves the paint's color filter as
            // it was.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackAnimation<>(callback, null);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Maps two fixed points through the parent matrix using a shared temp array.
        float[] points = MathUtils.TEMP_POINTS.get();
        points[0] = 0.0F;
        points[1] = 0.0F;
        points[2] = 37394.73F;
        points[3] = 39575.234F;
        parentMatrix.mapPoints(points);
        // a matrix that collapses either axis leaves nothing to draw
        if (points[0] == points[2] || points[1] == points[3]) {
            SerialUtilsKt.decrementActive();
            return;
        }
        IntegerAnimation opacity = (IntegerAnimation) this.opacityAnimation;
        // Opacity is read as a percentage and scaled by the parent's 0 to 255 alpha. For example,
        // parentAlpha 255 and opacity 50 give 255/255*50/100*255 = 127.5, which is truncated to
        // 127.
        int alpha = (int) (parentAlpha / 255.0F * opacity.interpolatedValue(opacity.startRange(), opacity.progress())
                / 100.0F * 255.0F);
        this.paint.setAlpha(ValueUtils.toAlphaByte(alpha));
        float width = widthAnimation.getPixelSize();
        // Scales the width by the matrix so it stays in proportion to the transformed path; a
        // result of zero or less skips drawing.
        this.paint.setStrokeWidth(MathUtils.scale(parentMatrix) * width);
        if (this.paint.getStrokeWidth() <= 0.0F) {
            SerialUtilsKt.decrementActive();
            return;
        }
        if (dashAnimations.isEmpty()) {
            SerialUtilsKt.decrementActive();
        } else {
            float scale = MathUtils.scale(parentMatrix);
            // Even entries, the dashes, are raised to at least 1, and odd entries, the gaps, to at
            // least 0.1, before scaling. With scale 2, [0.5, 0, 3] becomes [2, 0.2, 6].
            for (int i = 0; i < dashAnimations.size(); i++) {
                this.dashArray[i] = (Float) ((BaseAnimation) dashAnimations.get(i)).getValue();
                if (i % 2 == 0) {
                    if (dashArray[i] < 1.0F) {
                        dashArray[i] = 1.0F;
                    }
                } else {
                    if (dashArray[i] < 0.1F) {
                        dashArray[i] = 0.1F;
                    }
                }
                this.dashArray[i] *= scale;
            }
            BaseAnimation offsetAnimation = this.dashOffsetAnimation;
            // The offset is scaled like the intervals, and a new effect is built from the current
            // values on each draw.
            float offset = offsetAnimation == null ? 0.0F : ((Float) offsetAnimation.getValue()).floatValue() * scale;
            this.paint.setPathEffect(new DashPathEffect(this.dashArray, offset));
            SerialUtilsKt.decrementActive();
        }
        ValueCallbackAnimation colorFilter = colorFilterAnimation;
        if (colorFilter != null) {
            this.paint.setColorFilter((ColorFilter) colorFilter.getValue());
        }
        for (int i = 0; i < groups.size(); i++) {
            StrokeGroup group = (StrokeGroup) groups.get(i);
            if (group.trimPath != null) {
                // The first pass joins the group's transformed paths only to measure their total
                // length across every contour.
                path.reset();
                int size = group.pathContents.size();
                while (--size >= 0) {
                    path.addPath(((PathContent) group.pathContents.get(size)).getPath(), parentMatrix);
                }
                pathMeasure.setPath(path, false);
                float totalLength = pathMeasure.getLength();
                while (pathMeasure.nextContour()) {
                    totalLength += pathMeasure.getLength();
                }
                // Start and end are percentages of the total length, and the offset is in degrees,
                // where 360 is one full length. With total 200, start 10, end 60 and offset 90,
                // this gives offset 50, start 70 and end 170.
                float offsetLength = (Float) group.trimPath.offset.getValue() * totalLength / 360.0F;
                float startLength = (Float) group.trimPath.start.getValue() * totalLength / 100.0F + offsetLength;
                float endLength = (Float) group.trimPath.end.getValue() * totalLength / 100.0F + offsetLength;
                // The second pass walks the paths in the same reverse order; currentLength is the
                // distance covered before the current path, which lets each path be compared with
                // the window.
                int j = group.pathContents.size() - 1;
                float currentLength = 0.0F;
                for (; j >= 0; j--) {
                    trimmedPath.set(((PathContent) group.pathContents.get(j)).getPath());
                    trimmedPath.transform(parentMatrix);
                    pathMeasure.setPath(trimmedPath, false);
                    float length = pathMeasure.getLength();
                    float wrappedEnd;
                    // When the window runs past the end, the overflow wraps to the start. With
                    // total 200, start 150 and end 250, wrappedEnd is 50, so a first path of
                    // length 100 draws from 0 to 0.5. The next path, at 100, falls to the else
                    // branch and draws from 0.5 to 1.
                    if (endLength > totalLength && (wrappedEnd = endLength - totalLength) < currentLength + length
                            && currentLength < wrappedEnd) {
                        float startValue = startLength > totalLength ? (startLength - totalLength) / length : 0.0F;
                        float endValue = Math.min(wrappedEnd / length, 1.0F);
                        MathUtils.trimPath(trimmedPath, startValue, endValue, 0.0F);
                        canvas.drawPath(trimmedPath, this.paint);
                    } else {
                        float segmentEnd = currentLength + length;
                        // Paths wholly before startLength or after endLength are skipped, and a
                        // path wholly inside the window is drawn uncut.
                        if (!(segmentEnd < startLength) && !(currentLength > endLength)) {
                            if (segmentEnd <= endLength && startLength < currentLength) {
                                canvas.drawPath(trimmedPath, this.paint);
                            } else {
                                // Partial overlap is cut to fractions of this path's own length;
                                // with start 70 and end 170, a path of length 100 at distance 0
                                // draws from 0.7 to 1.
                                float startValue = startLength < currentLength ? 0.0F
                                        : (startLength - currentLength) / length;
                                float endValue = endLength > segmentEnd ? 1.0F : (endLength - currentLength) / length;
                                MathUtils.trimPath(trimmedPath, startValue, endValue, 0.0F);
                                canvas.drawPath(trimmedPath, this.paint);
                            }
                        }
                    }
                    // Advances the running distance whether or not the path was drawn.
                    currentLength += length;
                }
                SerialUtilsKt.decrementActive();
            } else {
                // Without a trim path, the group's paths are joined and drawn in one call.
                path.reset();
                for (int j = group.pathContents.size() - 1; j >= 0; j--) {
                    path.addPath(((PathContent) group.pathContents.get(j)).getPath(), parentMatrix);
                }
                SerialUtilsKt.decrementActive();
                canvas.drawPath(path, this.paint);
                SerialUtilsKt.decrementActive();
            }
        }
        SerialUtilsKt.decrementActive();
    }

    @Override
    public final void onValueChanged() {
        // Any listened value change only requests a redraw; the new values are read in the next
        // draw.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        ValueUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    /**
     * A run of path contents that share one trim path, which is null when no type-2 trim applies.
     */
    public static final class StrokeGroup {
        public final ArrayList pathContents = new ArrayList<>();
        public final TrimPath trimPath;

        public StrokeGroup(TrimPath trimPath) {
            this.trimPath = trimPath;
        }
    }
}
