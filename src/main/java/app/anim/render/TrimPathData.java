/*
 * Keeps a list that serves both as keyframes for building an animation and as trim paths for
 * cutting a Path. createAnimation picks the animation kind from the first element, and
 * applyTrimPath applies each non-hidden trim in reverse list order.
 */
package app.anim.render;

import android.graphics.Path;

import animatable.ContentModel;
import keyframe.BaseAnimation;
import keyframe.InterpolatedAnimation;
import keyframe.StepwiseAnimation;
import utils.MathUtils;
import app.animation.Keyframe;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathData implements ContentModel {
    public List contents;

    /**
     * Either variant starts with an empty, mutable list.
     */
    public TrimPathData(int variant) {
        if (variant != 2) {
            contents = new ArrayList<>();
            return;
        }
        contents = new ArrayList<>();
    }

    @Override
    public final BaseAnimation createAnimation() {
        // Only the first keyframe decides the animation kind; an empty list throws here.
        if (((Keyframe) contents.get(0)).isStepwise()) {
            return new StepwiseAnimation(contents);
        }
        return new InterpolatedAnimation(contents);
    }

    public final void applyTrimPath(Path path) {
        int size = contents.size();
        // Each trim cuts the already-trimmed path, with start and end as percentages and offset in
        // degrees.
        while (--size >= 0) {
            TrimPath trimPath = (TrimPath) contents.get(size);
            MathUtils.Temp defaults = MathUtils.DEFAULT;
            if (trimPath != null && !trimPath.hidden) {
                MathUtils.trimPath(path, trimPath.start.getPixelSize() / 100.0F, trimPath.end.getPixelSize() / 100.0F,
                        trimPath.offset.getPixelSize() / 360.0F);
            }
        }
    }

    public TrimPathData(List contents) {
        this.contents = contents;
    }

    @Override
    public final List getContents() {
        return contents;
    }

    @Override
    public final boolean isStatic() {
        // The data counts as static only for a single stepwise keyframe.
        return contents.size() == 1 && ((Keyframe) contents.get(0)).isStepwise();
    }

    public final void addContent(TrimPath trimPath) {
        contents.add(trimPath);
    }
}
