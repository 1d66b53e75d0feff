package game.physics;

/**
 * When the break animation ends, the breakable's callback is queued on the update thread.
 */
class BreakCompleteListener implements bk.b_2 {
    final AnimatedBreakable breakable;

    BreakCompleteListener(AnimatedBreakable animatedBreakable) {
        breakable= animatedBreakable;
    }

    @Override
    public void a(bk.a_2 animatedSprite) {
        breakable.fireCallback();
    }
}
