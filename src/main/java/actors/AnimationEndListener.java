package actors;

/**
 * When the effect animation ends, a 0.5 modifier is added; its end leads to onEffectDone.
 */
class AnimationEndListener implements bk.b_2 {
    final AnimatedBody owner;

    AnimationEndListener(AnimatedBody animatedBody) {
        owner = animatedBody;
    }

    @Override
    public void a(bk.a_2 animatedSprite) {
        owner.effect.a(new bj.g_2(.5f, new EffectFinishedListener(this)));
    }
}
