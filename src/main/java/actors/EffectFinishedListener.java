package actors;

/**
 * Last link of the effect chain; it posts the owner's onDone, if one is set.
 */
class EffectFinishedListener implements bj.i_2<bi.b_2> {
    final AnimationEndListener parent;

    EffectFinishedListener(AnimationEndListener animationEndListener) {
        parent = animationEndListener;
    }

    @Override
    public void a(cd.f_2 modifier, bi.b_2 shape) {
        parent.owner.onEffectDone();
    }
}
