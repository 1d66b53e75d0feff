/*
 * Evaluates one fixed boolean circuit, written as straight-line AND, OR, XOR, NOT and AND-NOT
 * steps, over the integer words of a shared CipherState, so each bit position across those words
 * is an independent lane computed in parallel. SboxRound keeps the CipherState reference, and
 * BlockTransform.processBlock runs the circuit by rewriting named words in place while ignoring
 * both byte arrays. The pass is staged: a word is XORed with a freshly built value, then selects a
 * batch of two-word terms, and those terms feed a later XOR of the same kind, sometimes much
 * further down. Words are reused as scratch once their last read is past, so the statement order
 * is part of the computation and cannot be rearranged.
 */
package crypto.bitsliced;

/**
 * Bitsliced boolean network evaluated over the words held in {@link CipherState}.
 */
final class SboxRound implements BlockTransform
{

    /**
     * The only data this transform touches. processBlock reads and rewrites its words in place, so
     * transforms built on the same object share every result.
     */
    final CipherState state;

    /**
     * No check is made on the argument. With null, construction succeeds and the first field
     * access in processBlock throws NullPointerException.
     */
    SboxRound( CipherState state )
    {
        // Only the reference is stored and no word is copied, so any other holder of the same
        // CipherState sees each change processBlock makes, and the next call starts from whatever
        // the words hold then.
        this.state = state;
    }

    /**
     * Runs one fixed pass of the network over the state words; the byte arrays are neither read nor written.
     */
    @Override
    public void processBlock( byte[] input, byte[] output )
    {
        // The pass opens with slice91 = slice28 ^ ((slice95 ^ slice91) & ~slice121); in a lane
        // with slice95=1, slice91=0, slice121=0, slice28=0 the result is 1, and any lane where
        // slice121 is 1 reduces to slice28.
        state.slice91 = state.slice95 ^ state.slice91;
        state.slice91 = state.slice91 & ~state.slice121;
        state.slice91 = state.slice28 ^ state.slice91;
        // slice66 = slice177 ^ (slice123 & ~(slice91 ^ slice66)) from the fresh slice91. slice91
        // is not read again before its overwrite below, and slice66 is read once more, by the XOR
        // into slice46.
        state.slice66 = state.slice91 ^ state.slice66;
        state.slice66 = state.slice123 & ~state.slice66;
        state.slice66 = state.slice177 ^ state.slice66;

        // slice46 is the first word updated in place by XOR; the terms below read the new value
        // together with slice38 and slice164, so moving this XOR later would change every
        // following result.
        state.slice46 = state.slice66 ^ state.slice46;
        // slice66 now holds slice46 & ~slice164, its earlier value already consumed; slice177
        // keeps the lanes where slice38 is also 1, so only slice38=1, slice46=1, slice164=0 gives
        // 1.
        state.slice66 = state.slice46 & ~state.slice164;
        state.slice177 = state.slice38 & state.slice66;

        // Two-input terms of slice38, slice46 and slice164. slice95 = slice164 & ~(slice46 &
        // slice164) reduces to slice164 & ~slice46: with slice46 = 0b1100 and slice164 = 0b1010 as
        // four lanes, slice28 = 0b1000 and slice95 = 0b0010.
        state.slice123 = state.slice38 & ~state.slice46;
        state.slice91 = state.slice38 & state.slice46;
        state.slice28 = state.slice46 & state.slice164;
        state.slice95 = state.slice164 & ~state.slice28;
        state.slice131 = state.slice28 ^ state.slice131;

        // slice91 becomes (slice46 & slice164) ^ (slice38 & slice46), which equals slice46 &
        // (slice164 ^ slice38); a lane with all three at 1 gives 0.
        state.slice91 = state.slice28 ^ state.slice91;

        // slice33 must capture slice76 & slice91 before slice91 is widened by slice76; swapping
        // the two lines would give slice33 = slice76.
        state.slice33 = state.slice76 & state.slice91;
        state.slice91 = state.slice91 | state.slice76;
        // Since slice28 = slice46 & slice164 here, slice185 = (slice46 & ~(slice38 & slice164)) |
        // slice76; any lane with slice76 = 1 gives 1.
        state.slice185 = state.slice38 & state.slice28;
        state.slice185 = state.slice46 ^ state.slice185;
        state.slice185 = state.slice185 | state.slice76;

        state.slice173 = state.slice28 ^ state.slice173;

        // slice74 and slice85 both start from slice131 but fold slice173 in through AND and
        // through OR with slice76, so they differ exactly where slice76 ^ slice173 is 1; for
        // slice76=1, slice173=0 the AND adds 0 and the OR adds 1.
        state.slice74 = state.slice76 & state.slice173;
        state.slice74 = state.slice131 ^ state.slice74;

        state.slice85 = state.slice173 | state.slice76;
        state.slice85 = state.slice131 ^ state.slice85;

        // slice58 = (slice173 ^ (slice76 & (slice46 ^ slice58))) & ~slice30, so every lane where
        // slice30 is 1 ends at 0.
        state.slice58 = state.slice46 ^ state.slice58;
        state.slice58 = state.slice76 & state.slice58;
        state.slice58 = state.slice173 ^ state.slice58;
        state.slice58 = state.slice58 & ~state.slice30;

        // slice173 has served its readers and is reused for slice46 | slice164; slice131, last
        // read by slice74 and slice85, is rebuilt as slice76 & (slice164 ^ (slice38 & ~(slice46 |
        // slice164))).
        state.slice173 = state.slice46 | state.slice164;
        state.slice131 = state.slice38 & ~state.slice173;
        state.slice131 = state.slice164 ^ state.slice131;
        state.slice131 = state.slice76 & state.slice131;

        // slice119 is read here with its value from before the pass; its overwrite comes a few
        // steps later, so this read must stay ahead of it. slice187 = slice95 ^ (slice38 &
        // slice173) is the scratch term.
        state.slice187 = state.slice38 & state.slice173;
        state.slice187 = state.slice95 ^ state.slice187;
        state.slice94 = state.slice76 | state.slice187;
        state.slice94 = state.slice119 ^ state.slice94;

        // Joins the two partial terms and clears lanes set in slice30; the result waits in
        // slice131 until it is folded toward slice121.
        state.slice131 = state.slice187 ^ state.slice131;

        state.slice131 = state.slice131 & ~state.slice30;

        // slice38 & slice173 is recomputed because slice187 was overwritten; slice173 then shrinks
        // to (slice46 | slice164) & ~slice164, which equals slice46 & ~slice164: with slice46 =
        // 0b1100, slice164 = 0b1010 it is 0b0100.
        state.slice187 = state.slice38 & state.slice173;
        state.slice173 = state.slice173 & ~state.slice164;
        state.slice187 = state.slice173 ^ state.slice187;
        state.slice187 = state.slice76 | state.slice187;

        // Uses the narrowed slice173, so slice38 & ~slice173 differs from the same expression
        // built before; slice119 = (slice66 ^ (slice38 & ~slice173)) & ~slice76.
        state.slice119 = state.slice38 & ~state.slice173;
        state.slice119 = state.slice66 ^ state.slice119;
        state.slice119 = state.slice119 & ~state.slice76;

        // slice99 = slice164 & ~slice46 is kept for slice123 and for the second slice173 chain;
        // slice6 is XOR-updated with it.
        state.slice99 = state.slice164 & ~state.slice46;
        state.slice6 = state.slice99 ^ state.slice6;
        // Last read of slice94 = slice119 ^ (slice76 | slice187): slice73 = slice94 ^ (slice30 |
        // (slice123 ^ (slice6 & ~slice76))), before slice94 is rebuilt next.
        state.slice73 = state.slice6 & ~state.slice76;
        state.slice73 = state.slice123 ^ state.slice73;
        state.slice73 = state.slice30 | state.slice73;
        state.slice73 = state.slice94 ^ state.slice73;

        // slice94 = slice30 | (slice46 ^ (slice6 & ~slice76)); lanes with slice30 set are forced
        // to 1, the opposite of the AND-NOT masking used for slice58 and slice131.
        state.slice94 = state.slice6 & ~state.slice76;
        state.slice94 = state.slice46 ^ state.slice94;
        state.slice94 = state.slice30 | state.slice94;

        state.slice123 = state.slice38 & state.slice99;
        state.slice123 = state.slice173 ^ state.slice123;

        // slice119 = slice30 | (slice123 ^ slice119), with slice123 = slice173 ^ (slice38 &
        // slice99) just rebuilt after its last read in the slice73 chain.
        state.slice119 = state.slice123 ^ state.slice119;
        state.slice119 = state.slice30 | state.slice119;

        // slice173 is reused for slice46 ^ slice164 and chained through slice177 and slice185, so
        // slice58 gains slice173 ^ slice177 ^ slice185, taking slice177 and slice185 as they were
        // before this step.
        state.slice173 = state.slice46 ^ state.slice164;
        state.slice177 = state.slice173 ^ state.slice177;
        state.slice185 = state.slice177 ^ state.slice185;
        state.slice58 = state.slice185 ^ state.slice58;

        // slice185 = slice95 ^ (slice38 & ~slice173) with slice173 = slice46 ^ slice164; it is
        // folded into slice187 and then into slice119.
        state.slice185 = state.slice38 & ~state.slice173;
        state.slice185 = state.slice95 ^ state.slice185;
        state.slice187 = state.slice185 ^ state.slice187;
        state.slice119 = state.slice187 ^ state.slice119;

        // slice187 is rebuilt as slice6 ^ (slice76 & (slice66 ^ (slice38 & ~slice173))); slice66
        // still holds slice46 & ~slice164 from the opening steps.
        state.slice187 = state.slice38 & ~state.slice173;
        state.slice187 = state.slice66 ^ state.slice187;
        state.slice187 = state.slice76 & state.slice187;
        state.slice187 = state.slice6 ^ state.slice187;

        // slice187 = slice54 & ~(slice74 ^ (slice187 & ~slice30)): lanes with slice54 = 0 give 0,
        // lanes with slice54 = 1 give the complement of the inner XOR. This is slice74's last read
        // before its rebuild.
        state.slice187 = state.slice187 & ~state.slice30;
        state.slice187 = state.slice74 ^ state.slice187;
        state.slice187 = state.slice54 & ~state.slice187;

        // Nested masks decide where each term can still reach the result: slice74 = slice119 ^
        // (slice54 & (slice85 ^ (~slice30 & (slice28 ^ (~slice76 & (slice66 ^ (slice38 &
        // slice173))))))).
        state.slice74 = state.slice38 & state.slice173;
        state.slice74 = state.slice66 ^ state.slice74;
        state.slice74 = state.slice74 & ~state.slice76;
        state.slice74 = state.slice28 ^ state.slice74;
        state.slice74 = state.slice74 & ~state.slice30;
        state.slice74 = state.slice85 ^ state.slice74;
        state.slice74 = state.slice74 & state.slice54;
        state.slice74 = state.slice119 ^ state.slice74;

        // slice129 receives the first-stage result by XOR and becomes the selector: in the
        // following template a word is ANDed with slice129 or its complement, XORed with a
        // partner, masked by slice161 and folded into a target.
        state.slice129 = state.slice74 ^ state.slice129;
        // slice143 = slice52 ^ (slice143 & slice129) must read slice52 before slice52 becomes
        // slice90 ^ (slice129 & slice126); swapping the lines would feed the new slice52 into
        // slice143.
        state.slice143 = state.slice143 & state.slice129;
        state.slice143 = state.slice52 ^ state.slice143;
        state.slice52 = state.slice129 & state.slice126;
        state.slice52 = state.slice90 ^ state.slice52;
        // slice49 = slice38 ^ (slice126 ^ (slice129 | slice60)) ^ (slice161 & (slice8 ^ (slice129
        // & slice49))); slice38 here still has its pre-pass value.
        state.slice49 = state.slice129 & state.slice49;
        state.slice49 = state.slice8 ^ state.slice49;
        state.slice49 = state.slice161 & state.slice49;
        state.slice60 = state.slice129 | state.slice60;
        state.slice60 = state.slice126 ^ state.slice60;
        state.slice49 = state.slice60 ^ state.slice49;
        state.slice49 = state.slice49 ^ state.slice38;

        // Two-input terms of slice49 and slice64 for later stages: with slice49 = 0b1100 and
        // slice64 = 0b1010, slice60 = 0b1000, slice126 = slice64 & ~slice60 = 0b0010, slice8 =
        // 0b0100, slice74 = 0b0110, slice119 = 0b1110, slice85 = 0b0010. The overwritten words
        // were last read above.
        state.slice60 = state.slice49 & state.slice64;
        state.slice126 = state.slice64 & ~state.slice60;
        state.slice8 = state.slice49 & ~state.slice64;
        state.slice90 = state.slice14 & state.slice49;
        state.slice74 = state.slice49 ^ state.slice64;
        state.slice119 = state.slice64 | state.slice49;
        state.slice85 = state.slice64 & ~state.slice49;
        // Template for slice24: slice24 ^= slice143 ^ (slice161 & ~(slice3 ^ (slice129 &
        // ~slice128))).
        state.slice128 = state.slice129 & ~state.slice128;

        state.slice128 = state.slice3 ^ state.slice128;
        state.slice128 = state.slice161 & ~state.slice128;
        state.slice128 = state.slice143 ^ state.slice128;
        state.slice24 = state.slice128 ^ state.slice24;
        // (slice24 | slice86) ^ slice86 equals slice24 & ~slice86, so slice128 ends as slice24 &
        // ~slice86 & ~slice44; only a lane with slice24=1, slice86=0, slice44=0 gives 1.
        state.slice128 = state.slice24 | state.slice86;
        state.slice128 = state.slice86 ^ state.slice128;
        state.slice128 = state.slice128 & ~state.slice44;
        // slice143 takes the complement of the new slice24 and is not read again here. The same
        // holds for the later lone complements of slice42, slice164, slice34, slice179, slice149,
        // slice30, slice40, slice12, slice159, slice2, slice50, slice54 and slice140.
        state.slice143 = ~state.slice24;
        // Terms of slice24 and slice86, some gated by slice44, laid out for the slice159 stage;
        // slice66, slice6 and slice185 are free because their last readers came earlier.
        state.slice3 = state.slice86 & ~state.slice24;
        state.slice3 = state.slice44 | state.slice3;
        state.slice66 = state.slice86 ^ state.slice24;
        state.slice6 = state.slice66 & state.slice44;
        state.slice185 = state.slice24 | state.slice86;
        // Same template for slice93: slice93 ^= (slice17 ^ (slice129 & ~slice65)) ^ (slice161 &
        // ~(slice168 ^ (slice150 & slice129))).
        state.slice150 = state.slice150 & state.slice129;
        state.slice150 = state.slice168 ^ state.slice150;
        state.slice150 = state.slice161 & ~state.slice150;
        state.slice65 = state.slice129 & ~state.slice65;
        state.slice65 = state.slice17 ^ state.slice65;
        state.slice150 = state.slice65 ^ state.slice150;

        state.slice93 = state.slice150 ^ state.slice93;

        state.slice150 = state.slice93 & ~state.slice122;
        state.slice65 = state.slice93 & ~state.slice122;

        // Third use of the template, feeding slice42; the folded partner slice52 holds slice90 ^
        // (slice129 & slice126).
        state.slice146 = state.slice146 & state.slice129;
        state.slice146 = state.slice165 ^ state.slice146;
        state.slice146 = state.slice161 & ~state.slice146;
        state.slice146 = state.slice52 ^ state.slice146;
        state.slice42 = state.slice146 ^ state.slice42;

        // slice146 = slice124 & ~slice42 is XOR-updated again before the slice4 stage reads it.
        state.slice146 = state.slice124 & ~state.slice42;

        state.slice52 = ~state.slice42;

        // slice165 = slice123 ^ (slice76 | (slice164 ^ (slice38 & ~slice173))); it joins the
        // masked slice131 and the slice54-gated slice187 to form the value for slice121.
        state.slice165 = state.slice38 & ~state.slice173;
        state.slice165 = state.slice164 ^ state.slice165;
        state.slice165 = state.slice165 | state.slice76;
        state.slice165 = state.slice123 ^ state.slice165;
        state.slice131 = state.slice165 ^ state.slice131;
        state.slice187 = state.slice131 ^ state.slice187;

        // slice121 served as a mask in the first step and is now XOR-updated; the following block
        // uses it as selector, with slice97 as gate and slice83 as an OR or AND-NOT mask.
        state.slice121 = state.slice187 ^ state.slice121;

        // slice183 reads slice179 before slice179 becomes slice83 | (slice0 ^ (slice97 &
        // ~(slice125 ^ (slice121 | slice88)))); slice0, slice125 and slice88 are read here ahead
        // of their own overwrites.
        state.slice183 = state.slice183 & ~state.slice121;
        state.slice183 = state.slice179 ^ state.slice183;
        state.slice179 = state.slice121 | state.slice88;
        state.slice179 = state.slice125 ^ state.slice179;
        state.slice179 = state.slice97 & ~state.slice179;
        state.slice179 = state.slice0 ^ state.slice179;
        state.slice179 = state.slice179 | state.slice83;
        state.slice96 = state.slice96 & ~state.slice121;
        state.slice96 = state.slice138 ^ state.slice96;
        state.slice96 = state.slice97 & ~state.slice96;

        // slice142 and the new slice138 both read slice163, which is replaced only in the slice132
        // block.
        state.slice142 = state.slice121 & ~state.slice142;
        state.slice142 = state.slice163 ^ state.slice142;
        state.slice138 = state.slice88 & ~state.slice121;
        state.slice138 = state.slice163 ^ state.slice138;

        state.slice92 = state.slice121 | state.slice92;
        state.slice92 = state.slice180 ^ state.slice92;
        state.slice92 = state.slice97 & ~state.slice92;
        state.slice92 = state.slice142 ^ state.slice92;

        // slice132 ^= slice92 ^ (slice83 | (slice138 ^ (slice97 & (slice43 ^ (slice121 |
        // slice48))))), with slice92 = slice142 ^ (slice97 & ~(slice180 ^ (slice121 | slice92))).
        state.slice48 = state.slice121 | state.slice48;
        state.slice48 = state.slice43 ^ state.slice48;
        state.slice48 = state.slice48 & state.slice97;
        state.slice48 = state.slice138 ^ state.slice48;
        state.slice48 = state.slice48 | state.slice83;
        state.slice48 = state.slice92 ^ state.slice48;
        state.slice132 = state.slice48 ^ state.slice132;

        // slice92 = slice49 ^ (slice132 & ~slice49) reduces to slice49 | slice132: where slice49
        // is 1 the XOR gives 1, elsewhere slice132. slice48 = slice14 & (slice85 ^ (slice132 &
        // ~slice49)) is then combined with it.
        state.slice48 = state.slice132 & ~state.slice49;
        state.slice48 = state.slice85 ^ state.slice48;
        state.slice48 = state.slice14 & state.slice48;

        state.slice92 = state.slice132 & ~state.slice49;
        state.slice92 = state.slice49 ^ state.slice92;
        state.slice48 = state.slice92 ^ state.slice48;

        // slice138 = slice74 ^ (slice132 & slice60) with slice74 = slice49 ^ slice64; slice90,
        // holding slice14 & slice49, is XOR-updated with it.
        state.slice138 = state.slice132 & state.slice60;
        state.slice138 = state.slice74 ^ state.slice138;
        state.slice90 = state.slice138 ^ state.slice90;

        // slice43 is slice132 & ~slice60 for slice142, then becomes slice92 ^ (slice14 | slice43)
        // while slice92 still equals slice49 | slice132.
        state.slice43 = state.slice132 & ~state.slice60;
        state.slice142 = state.slice43 & ~state.slice14;
        state.slice142 = state.slice138 ^ state.slice142;

        state.slice43 = state.slice14 | state.slice43;
        state.slice43 = state.slice92 ^ state.slice43;
        // slice119 ^ (slice132 & ~slice119) is slice119 | slice132, so slice92 = slice14 |
        // slice119 | slice132 with slice119 = slice64 | slice49; a lane with only slice132 = 1
        // gives 1.
        state.slice92 = state.slice132 & ~state.slice119;
        state.slice92 = state.slice119 ^ state.slice92;
        state.slice92 = state.slice92 | state.slice14;
        state.slice138 = state.slice132 & state.slice119;
        state.slice138 = state.slice8 ^ state.slice138;
        // Last read of slice74 as slice49 ^ slice64; it then becomes slice64 ^ (slice132 &
        // ~slice64), equal to slice64 | slice132, which feeds slice163.
        state.slice180 = state.slice132 & state.slice49;
        state.slice180 = state.slice74 ^ state.slice180;
        state.slice74 = state.slice132 & ~state.slice64;
        state.slice74 = state.slice64 ^ state.slice74;
        state.slice163 = state.slice132 & ~state.slice64;
        state.slice163 = state.slice163 & ~state.slice14;
        state.slice163 = state.slice74 ^ state.slice163;
        state.slice74 = state.slice132 & state.slice60;
        // slice0 and slice125 read slice85 = slice64 & ~slice49; slice187 and slice131 read slice8
        // = slice49 & ~slice64. slice131 reads slice180 before slice180 is replaced.
        state.slice0 = state.slice132 & state.slice85;
        state.slice0 = state.slice64 ^ state.slice0;
        state.slice125 = state.slice132 & ~state.slice60;
        state.slice125 = state.slice85 ^ state.slice125;
        state.slice187 = state.slice132 & state.slice8;
        state.slice131 = state.slice132 & state.slice64;
        state.slice131 = state.slice8 ^ state.slice131;
        state.slice131 = state.slice131 & ~state.slice14;
        state.slice131 = state.slice180 ^ state.slice131;
        // slice180 becomes the parity slice49 ^ slice132 ^ slice14: 1 where an odd number of the
        // three are 1.
        state.slice180 = state.slice49 ^ state.slice132;
        state.slice180 = state.slice180 ^ state.slice14;
        // slice126 still equals slice64 & ~slice49; with slice74 = slice132 & slice60 the update
        // is slice74 ^ (slice14 & ~(slice126 ^ slice132)).
        state.slice126 = state.slice126 ^ state.slice132;
        state.slice126 = state.slice14 & ~state.slice126;
        state.slice126 = state.slice74 ^ state.slice126;
        // Words such as slice48, slice90, slice126, slice60, slice119 and slice138 now wait unread
        // until slice22 is updated, where slice22 selects among them and slice30 gates them.
        state.slice119 = state.slice132 & ~state.slice119;
        state.slice119 = state.slice14 | state.slice119;
        state.slice119 = state.slice0 ^ state.slice119;
        state.slice60 = state.slice132 & state.slice60;
        state.slice60 = state.slice64 ^ state.slice60;
        state.slice60 = state.slice14 & state.slice60;
        state.slice60 = state.slice74 ^ state.slice60;
        // slice88 is XOR-updated with slice121 and passed into slice96, then reused for the
        // slice141 term and for the value XORed into slice164.
        state.slice88 = state.slice88 ^ state.slice121;

        state.slice96 = state.slice88 ^ state.slice96;
        state.slice88 = state.slice121 | state.slice181;
        state.slice88 = state.slice18 ^ state.slice88;
        state.slice141 = state.slice88 ^ state.slice141;
        // slice141 = (slice141 ^ slice18 ^ (slice121 | slice181)) & ~slice83 waits for slice144 to
        // be folded in.
        state.slice141 = state.slice141 & ~state.slice83;

        state.slice88 = state.slice182 & ~state.slice121;
        state.slice88 = state.slice184 ^ state.slice88;
        // First change to slice164 in the pass: all earlier reads saw its pre-pass value, all
        // later reads see this one.
        state.slice164 = state.slice88 ^ state.slice164;

        state.slice88 = ~state.slice164;

        state.slice18 = state.slice87 & state.slice121;
        state.slice18 = state.slice57 ^ state.slice18;
        state.slice34 = state.slice18 ^ state.slice34;

        // Two-input terms of slice34 and slice124 for the slice26 stage: with slice34 = 0b1100 and
        // slice124 = 0b1010, slice18 = 0b0100, slice0 = 0b0010, slice8 = 0b1000, slice165 =
        // 0b0010, slice123 = 0b0110, slice95 = 0b1110, slice177 = slice95 & ~slice124 = 0b0100.
        state.slice18 = state.slice34 & ~state.slice124;
        state.slice0 = state.slice124 & ~state.slice34;
        state.slice8 = state.slice34 & state.slice124;
        state.slice165 = state.slice124 & ~state.slice8;
        state.slice123 = state.slice34 ^ state.slice124;
        state.slice17 = state.slice123 & state.slice42;
        state.slice168 = ~state.slice34;
        state.slice95 = state.slice34 | state.slice124;
        state.slice177 = state.slice95 & ~state.slice124;
        state.slice157 = state.slice121 | state.slice157;
        state.slice157 = state.slice114 ^ state.slice157;
        state.slice157 = state.slice157 & state.slice97;
        // slice108 ^= slice184 ^ (slice121 & ~slice182), reading slice182 and slice184 before they
        // become slice108 & slice122 and slice108 & ~slice93.
        state.slice182 = state.slice121 & ~state.slice182;
        state.slice182 = state.slice184 ^ state.slice182;
        state.slice108 = state.slice182 ^ state.slice108;
        state.slice182 = state.slice108 & state.slice122;
        state.slice184 = state.slice108 & ~state.slice93;
        // In-place XOR chain: slice20 changes by (slice162 ^ (slice121 | slice166)) ^ slice144 ^
        // slice141, using slice144 and slice141 as they were before this step.
        state.slice166 = state.slice121 | state.slice166;
        state.slice166 = state.slice162 ^ state.slice166;
        state.slice144 = state.slice166 ^ state.slice144;
        state.slice141 = state.slice144 ^ state.slice141;
        state.slice20 = state.slice141 ^ state.slice20;
        // slice135 ^= slice96 ^ ((slice183 ^ (slice97 & ~(slice181 ^ (slice19 & slice121)))) &
        // ~slice83); slice19 is then reused for slice135 & slice24.
        state.slice19 = state.slice19 & state.slice121;
        state.slice19 = state.slice181 ^ state.slice19;
        state.slice19 = state.slice97 & ~state.slice19;
        state.slice19 = state.slice183 ^ state.slice19;
        state.slice19 = state.slice19 & ~state.slice83;
        state.slice19 = state.slice96 ^ state.slice19;
        state.slice135 = state.slice19 ^ state.slice135;
        state.slice19 = state.slice135 & state.slice24;

        // slice162 = slice70 ^ (slice162 & ~slice121) uses the old slice162 once more; slice179
        // then gains slice157 and slice46, which still holds its value from the opening XOR.
        state.slice162 = state.slice162 & ~state.slice121;
        state.slice162 = state.slice70 ^ state.slice162;
        state.slice157 = state.slice162 ^ state.slice157;
        state.slice179 = state.slice157 ^ state.slice179;
        state.slice179 = state.slice179 ^ state.slice46;
        // slice179 | slice44 and slice179 & slice44 are held in slice157 and slice162 for the
        // slice54 stage.
        state.slice157 = state.slice179 | state.slice44;
        state.slice162 = state.slice179 & state.slice44;
        state.slice70 = ~state.slice179;


        state.slice87 = state.slice121 | state.slice87;
        state.slice87 = state.slice57 ^ state.slice87;
        state.slice149 = state.slice87 ^ state.slice149;
        state.slice87 = ~state.slice149;

        // slice173, slice99 and slice28 still hold slice46 ^ slice164, slice164 & ~slice46 and
        // slice46 & slice164 from the opening steps, computed with the old slice164.
        state.slice173 = state.slice38 & state.slice173;
        state.slice173 = state.slice99 ^ state.slice173;
        state.slice173 = state.slice76 & state.slice173;
        state.slice46 = state.slice38 & ~state.slice46;
        state.slice46 = state.slice28 ^ state.slice46;
        // With slice33 = slice76 & slice91 from the start, slice9 ^= slice58 ^ (slice54 &
        // ~(slice33' ^ (slice30 | (slice46 ^ slice173)))), where slice33' is slice33 ^ slice46.
        state.slice173 = state.slice46 ^ state.slice173;
        state.slice173 = state.slice30 | state.slice173;
        state.slice33 = state.slice46 ^ state.slice33;
        state.slice173 = state.slice33 ^ state.slice173;
        state.slice173 = state.slice54 & ~state.slice173;
        state.slice173 = state.slice58 ^ state.slice173;
        state.slice9 = state.slice173 ^ state.slice9;

        // slice9 selects terms with slice89, slice115 and slice112; slice173 = slice9 | slice89 is
        // read by slice58 and slice33 before being replaced.
        state.slice173 = state.slice9 | state.slice89;
        state.slice58 = state.slice115 | state.slice173;
        state.slice58 = state.slice9 ^ state.slice58;
        state.slice33 = state.slice173 & state.slice112;
        state.slice173 = state.slice112 & ~state.slice173;
        state.slice173 = state.slice58 ^ state.slice173;
        // slice58 = slice89 & ~slice9, and slice89 & ~slice58 reduces to slice89 & slice9: a lane
        // with both 1 gives slice58=0, slice28=1.
        state.slice58 = state.slice89 & ~state.slice9;
        state.slice28 = state.slice89 & ~state.slice58;
        state.slice133 = state.slice58 ^ state.slice133;
        state.slice133 = state.slice133 & ~state.slice112;
        state.slice133 = state.slice158 ^ state.slice133;

        // slice38 and slice76 are overwritten for the first time here; every read above saw their
        // pre-pass values, and from here on both are scratch built from slice9 and slice89.
        state.slice118 = state.slice58 ^ state.slice118;
        state.slice38 = state.slice9 & ~state.slice89;
        state.slice76 = state.slice112 & ~state.slice38;
        state.slice76 = state.slice118 ^ state.slice76;
        state.slice35 = state.slice76 ^ state.slice35;

        // slice153 = slice134 & ~(slice28 ^ (slice112 & ~(slice38 ^ slice153))) uses slice28 =
        // slice89 & slice9 just before it widens to slice89 | slice9.
        state.slice153 = state.slice38 ^ state.slice153;
        state.slice153 = state.slice112 & ~state.slice153;
        state.slice153 = state.slice28 ^ state.slice153;
        state.slice153 = state.slice134 & ~state.slice153;

        state.slice28 = state.slice89 | state.slice38;

        state.slice76 = state.slice9 ^ state.slice89;

        // slice76 ^ (slice76 & ~slice115) equals slice76 & slice115, with slice76 = slice9 ^
        // slice89; the chain then masks by slice112, folds slice158, gates with ~slice134, adds
        // slice173 and ORs slice63.
        state.slice118 = state.slice76 & ~state.slice115;
        state.slice118 = state.slice76 ^ state.slice118;
        state.slice118 = state.slice118 & state.slice112;
        state.slice118 = state.slice158 ^ state.slice118;
        state.slice118 = state.slice134 & ~state.slice118;
        state.slice118 = state.slice173 ^ state.slice118;
        state.slice118 = state.slice63 | state.slice118;
        // slice109 ^ (slice109 & ~slice112) reduces to slice109 & slice112; slice109 is then
        // reused as slice58 ^ (slice112 & ~slice109) while slice58 still equals slice89 & ~slice9.
        state.slice109 = state.slice76 ^ state.slice109;

        state.slice173 = state.slice109 & ~state.slice112;
        state.slice173 = state.slice109 ^ state.slice173;

        state.slice158 = state.slice109 & state.slice112;
        state.slice109 = state.slice112 & ~state.slice109;
        state.slice109 = state.slice58 ^ state.slice109;

        // slice58 becomes slice112 & ~(slice38 ^ (slice115 | slice76)); slice38 is reused for
        // slice76 ^ slice115 and chained through slice33, slice153 and slice118 into slice26.
        state.slice58 = state.slice115 | state.slice76;
        state.slice58 = state.slice38 ^ state.slice58;
        state.slice58 = state.slice112 & ~state.slice58;
        state.slice38 = state.slice76 ^ state.slice115;
        state.slice33 = state.slice38 ^ state.slice33;
        state.slice153 = state.slice33 ^ state.slice153;
        state.slice118 = state.slice153 ^ state.slice118;
        state.slice26 = state.slice118 ^ state.slice26;

        // slice26 selects terms from the slice34/slice124 layout and slice135; most are masked by
        // slice42 with AND or AND-NOT and wait for the slice4 stage.
        state.slice118 = state.slice135 & ~state.slice26;
        state.slice33 = state.slice26 & state.slice95;
        state.slice38 = state.slice26 & state.slice18;
        state.slice38 = state.slice177 ^ state.slice38;
        state.slice99 = state.slice26 & state.slice34;
        state.slice99 = state.slice123 ^ state.slice99;
        state.slice99 = state.slice99 & state.slice42;
        state.slice57 = state.slice26 ^ state.slice135;

        state.slice96 = state.slice26 & state.slice124;
        state.slice96 = state.slice34 ^ state.slice96;
        state.slice183 = state.slice96 & ~state.slice42;

        // slice177 here is slice34 & ~slice124 from the layout; both results end masked by
        // ~slice42.
        state.slice181 = state.slice26 & ~state.slice34;
        state.slice181 = state.slice18 ^ state.slice181;
        state.slice181 = state.slice181 & ~state.slice42;
        state.slice177 = state.slice26 & ~state.slice177;
        state.slice177 = state.slice0 ^ state.slice177;
        state.slice177 = state.slice177 & ~state.slice42;
        state.slice18 = state.slice26 & ~state.slice8;
        state.slice18 = state.slice95 ^ state.slice18;
        state.slice141 = state.slice26 & state.slice124;
        state.slice183 = state.slice141 ^ state.slice183;

        // slice165 = slice124 & ~slice34, so slice26 & ~slice165 clears lanes where slice124 is 1
        // and slice34 is 0.
        state.slice141 = state.slice26 & ~state.slice165;
        state.slice141 = state.slice123 ^ state.slice141;
        state.slice144 = state.slice42 | state.slice141;

        // slice114 and slice166 start equal, as slice42 | (slice124 ^ (slice26 & ~slice34)), but
        // slice114 later takes slice33 and slice166 takes slice96.
        state.slice166 = state.slice26 & ~state.slice34;
        state.slice166 = state.slice124 ^ state.slice166;
        state.slice114 = state.slice42 | state.slice166;
        state.slice166 = state.slice42 | state.slice166;

        state.slice0 = state.slice26 & state.slice0;
        state.slice0 = state.slice42 | state.slice0;

        // Terms of slice26 and slice135 for the slice2 stage: with slice26 = 0b1100 and slice135 =
        // 0b1010, slice175 = 0b1000, slice71 = 0b0010, slice127 = 0b1110, slice101 = slice139 =
        // 0b0100; slice105 gates slice104, slice147 and slice154.
        state.slice175 = state.slice26 & state.slice135;
        state.slice71 = state.slice135 & ~state.slice175;
        state.slice104 = state.slice105 & state.slice175;
        state.slice127 = state.slice26 | state.slice135;
        state.slice101 = state.slice127 & ~state.slice135;
        state.slice139 = state.slice26 & ~state.slice135;
        state.slice147 = state.slice105 & state.slice139;
        state.slice154 = state.slice105 & state.slice139;

        // slice156 = slice95 ^ (slice26 & ~slice165) is folded into slice0 and slice144 before
        // slice156 is reused.
        state.slice156 = state.slice26 & ~state.slice165;
        state.slice156 = state.slice95 ^ state.slice156;
        state.slice0 = state.slice156 ^ state.slice0;

        state.slice144 = state.slice156 ^ state.slice144;
        // slice95 ^ (slice26 & ~slice95) equals slice95 | slice26, and slice33 still holds slice26
        // & slice95, so slice156 = slice33 ^ (slice42 | slice95 | slice26).
        state.slice156 = state.slice26 & ~state.slice95;

        state.slice156 = state.slice95 ^ state.slice156;
        state.slice156 = state.slice42 | state.slice156;
        state.slice156 = state.slice33 ^ state.slice156;
        state.slice33 = state.slice26 & ~state.slice165;

        state.slice72 = state.slice42 | state.slice33;
        state.slice72 = state.slice141 ^ state.slice72;
        state.slice114 = state.slice33 ^ state.slice114;
        state.slice33 = state.slice26 & ~state.slice123;

        state.slice141 = state.slice33 & ~state.slice42;
        state.slice141 = state.slice18 ^ state.slice141;
        state.slice17 = state.slice33 ^ state.slice17;
        // slice124 ^ (slice26 & ~slice124) equals slice124 | slice26; slice33 ends as slice96 ^
        // ((slice124 | slice26) & ~slice42).
        state.slice33 = state.slice26 & ~state.slice124;
        state.slice33 = state.slice124 ^ state.slice33;
        state.slice33 = state.slice33 & ~state.slice42;
        state.slice33 = state.slice96 ^ state.slice33;

        // slice96 is reused and folded into slice166, slice42 and slice177; slice42 is read
        // through ~slice42 and then overwritten with slice38 ^ (slice96 & ~slice42).
        state.slice96 = state.slice26 & ~state.slice34;
        state.slice96 = state.slice123 ^ state.slice96;
        state.slice166 = state.slice96 ^ state.slice166;
        state.slice42 = state.slice96 & ~state.slice42;
        state.slice42 = state.slice38 ^ state.slice42;
        state.slice177 = state.slice96 ^ state.slice177;
        // slice146 ^= slice8 ^ (slice26 & slice95) with slice8 = slice34 & slice124; slice95 and
        // slice8 are then reused for slice9-based terms.
        state.slice95 = state.slice26 & state.slice95;
        state.slice95 = state.slice8 ^ state.slice95;
        state.slice146 = state.slice95 ^ state.slice146;
        // slice8 = slice63 | (slice173 ^ (slice134 & slice9 & ~slice115 & slice112)) with slice173
        // = slice109 & slice112; it waits for slice28 before reaching slice40.
        state.slice95 = state.slice9 & ~state.slice115;
        state.slice8 = state.slice95 & state.slice112;
        state.slice8 = state.slice134 & state.slice8;
        state.slice8 = state.slice173 ^ state.slice8;
        state.slice8 = state.slice63 | state.slice8;
        state.slice173 = state.slice9 & state.slice89;
        state.slice36 = state.slice173 ^ state.slice36;
        state.slice36 = state.slice36 & state.slice112;
        state.slice173 = state.slice9 & ~state.slice115;
        state.slice173 = state.slice76 ^ state.slice173;
        state.slice58 = state.slice173 ^ state.slice58;

        // slice30 ^= slice153 ^ (slice63 & (slice109 ^ (slice134 & ~slice58))). Earlier uses of
        // slice30 as a mask saw its pre-pass value; the slice22 and slice54 stages read this one.
        state.slice58 = state.slice134 & ~state.slice58;
        state.slice58 = state.slice109 ^ state.slice58;
        state.slice58 = state.slice63 & state.slice58;
        state.slice58 = state.slice153 ^ state.slice58;
        state.slice30 = state.slice58 ^ state.slice30;
        // Terms of slice44 and slice30 for the slice54 stage: with slice44 = 0b1100 and slice30 =
        // 0b1010, slice58 = 0b0110, slice153 = 0b1000, slice109 = 0b0100, slice76 = 0b0010,
        // slice96 = slice30 & ~slice76 = 0b1000, slice18 = 0b1110.
        state.slice58 = state.slice44 ^ state.slice30;
        state.slice153 = state.slice44 & state.slice30;

        state.slice109 = state.slice44 & ~state.slice30;
        state.slice173 = state.slice30 | state.slice109;
        state.slice173 = state.slice173 & ~state.slice179;
        state.slice76 = state.slice30 & ~state.slice44;
        state.slice96 = state.slice30 & ~state.slice76;
        state.slice38 = state.slice96 & ~state.slice179;
        state.slice123 = state.slice179 | state.slice96;
        state.slice18 = state.slice44 | state.slice30;
        state.slice111 = ~state.slice30;
        // slice28 here is slice89 | slice9; it is then reused for slice133 ^ (slice134 & (slice95
        // ^ (slice112 | slice69))) with slice95 = slice9 & ~slice115.
        state.slice69 = state.slice115 | state.slice9;
        state.slice69 = state.slice28 ^ state.slice69;

        state.slice28 = state.slice112 | state.slice69;
        state.slice28 = state.slice95 ^ state.slice28;
        state.slice28 = state.slice134 & state.slice28;
        state.slice28 = state.slice133 ^ state.slice28;
        state.slice8 = state.slice28 ^ state.slice8;
        state.slice40 = state.slice8 ^ state.slice40;

        state.slice8 = ~state.slice40;

        // slice12 ^= slice35 ^ ((slice158' ^ (slice134 & (slice69 ^ slice36))) & ~slice63), where
        // slice158' is slice69 ^ slice158.
        state.slice36 = state.slice69 ^ state.slice36;
        state.slice36 = state.slice134 & state.slice36;
        state.slice158 = state.slice69 ^ state.slice158;
        state.slice36 = state.slice158 ^ state.slice36;
        state.slice36 = state.slice36 & ~state.slice63;
        state.slice36 = state.slice35 ^ state.slice36;
        state.slice12 = state.slice36 ^ state.slice12;

        // Terms of slice20 and slice12 for the slice140 stage: with slice20 = 0b1100 and slice12 =
        // 0b1010, slice36 = 0b0100, slice158 = 0b0110, slice69 = 0b0010, slice28 = slice69 |
        // slice20 = 0b1110, slice95 = 0b1000.
        state.slice36 = state.slice20 & ~state.slice12;
        state.slice35 = state.slice36 & ~state.slice122;
        state.slice158 = state.slice12 ^ state.slice20;
        state.slice69 = state.slice12 & ~state.slice20;
        state.slice28 = state.slice69 | state.slice20;
        state.slice133 = ~state.slice12;
        state.slice95 = state.slice20 & state.slice12;
        // slice91, unread since the opening chains, joins slice46 from the slice9 prelude; with
        // slice94 and slice73 still holding first-stage values this forms the value XORed into
        // slice61.
        state.slice91 = state.slice46 ^ state.slice91;
        state.slice94 = state.slice91 ^ state.slice94;
        state.slice94 = state.slice54 & state.slice94;
        state.slice94 = state.slice73 ^ state.slice94;
        state.slice61 = state.slice94 ^ state.slice61;
        // slice61 selects terms with slice100, slice136, slice39, slice171, slice155 and slice7,
        // mostly gated by slice15, slice31 and slice23; several wait until slice50, slice54,
        // slice32 or slice140 is updated.
        state.slice94 = state.slice61 & ~state.slice100;
        state.slice94 = state.slice136 ^ state.slice94;
        state.slice73 = state.slice61 & ~state.slice39;
        state.slice73 = state.slice1 ^ state.slice73;
        state.slice73 = state.slice73 & ~state.slice15;
        state.slice73 = state.slice81 ^ state.slice73;
        // slice39 ^ (slice61 & ~slice39) equals slice39 | slice61, so slice91 = slice23 &
        // ((slice61 & slice171) ^ (slice31 | slice39 | slice61)).
        state.slice91 = state.slice61 & ~state.slice39;
        state.slice91 = state.slice39 ^ state.slice91;
        state.slice91 = state.slice31 | state.slice91;
        state.slice46 = state.slice61 & state.slice136;
        state.slice46 = state.slice39 ^ state.slice46;
        state.slice98 = state.slice61 & state.slice171;
        state.slice98 = state.slice155 ^ state.slice98;
        state.slice113 = state.slice98 ^ state.slice113;
        state.slice98 = state.slice61 & ~state.slice136;
        state.slice98 = state.slice1 ^ state.slice98;
        state.slice68 = state.slice61 & state.slice171;
        state.slice91 = state.slice68 ^ state.slice91;
        state.slice91 = state.slice23 & state.slice91;
        // slice68 = slice46 ^ (slice15 | (slice61 & ~slice186)) with slice46 = slice39 ^ (slice61
        // & slice136); slice46 is then reused for slice155 ^ (slice61 & ~slice100).
        state.slice68 = state.slice61 & ~state.slice186;
        state.slice68 = state.slice15 | state.slice68;
        state.slice68 = state.slice46 ^ state.slice68;
        state.slice46 = state.slice61 & ~state.slice100;
        state.slice46 = state.slice155 ^ state.slice46;
        state.slice13 = state.slice61 & state.slice171;
        state.slice13 = state.slice100 ^ state.slice13;
        state.slice13 = state.slice31 | state.slice13;
        // slice159 ^= slice130 ^ (slice61 & ~slice151) and then selects terms with slice86,
        // slice44 (both still pre-pass) and slice24 from the slice129 template.
        state.slice151 = state.slice61 & ~state.slice151;
        state.slice151 = state.slice130 ^ state.slice151;
        state.slice159 = state.slice151 ^ state.slice159;
        // slice151 = slice86 ^ (slice159 & slice86 & ~slice24) is folded into slice6 and kept for
        // slice152; slice130 mirrors it with ~slice159.
        state.slice151 = state.slice159 & state.slice86;
        state.slice151 = state.slice151 & ~state.slice24;
        state.slice151 = state.slice86 ^ state.slice151;
        state.slice6 = state.slice151 ^ state.slice6;
        state.slice130 = state.slice86 & ~state.slice159;
        state.slice130 = state.slice130 & ~state.slice24;
        state.slice130 = state.slice86 ^ state.slice130;
        // slice137 & ~slice24 XORed with slice137 gives slice137 & slice24, folded into slice128
        // before both words are reused.
        state.slice137 = state.slice159 & ~state.slice86;
        state.slice116 = state.slice137 & ~state.slice24;
        state.slice116 = state.slice137 ^ state.slice116;
        state.slice128 = state.slice116 ^ state.slice128;
        state.slice116 = state.slice24 | state.slice137;
        state.slice116 = state.slice86 ^ state.slice116;
        state.slice137 = state.slice24 | state.slice137;
        // slice79 ends as (slice86 ^ (slice159 & ~slice24)) ^ (slice44 & (slice24 ^ (slice159 |
        // slice86))).
        state.slice79 = state.slice159 | state.slice86;
        state.slice79 = state.slice79 ^ state.slice24;
        state.slice79 = state.slice79 & state.slice44;
        state.slice106 = state.slice159 & ~state.slice24;
        state.slice106 = state.slice86 ^ state.slice106;
        state.slice152 = state.slice44 | state.slice106;
        state.slice152 = state.slice151 ^ state.slice152;
        state.slice151 = state.slice106 & ~state.slice44;
        state.slice151 = state.slice86 ^ state.slice151;
        state.slice79 = state.slice106 ^ state.slice79;
        state.slice106 = ~state.slice159;
        // slice185 (slice24 | slice86) is XOR-updated with slice80 = slice159 ^ slice86; slice59
        // reads it ORed with slice44 before slice185 is masked by ~slice44.
        state.slice80 = state.slice159 ^ state.slice86;
        state.slice185 = state.slice80 ^ state.slice185;
        state.slice59 = state.slice44 | state.slice185;
        state.slice59 = state.slice137 ^ state.slice59;
        state.slice185 = state.slice185 & ~state.slice44;
        // slice137 = slice159 ^ (slice24 | slice80) is read by slice16, then ORed with slice44 and
        // XORed with slice116 = slice86 ^ (slice24 | (slice159 & ~slice86)).
        state.slice137 = state.slice24 | state.slice80;
        state.slice137 = state.slice159 ^ state.slice137;
        state.slice16 = state.slice44 | state.slice137;
        state.slice16 = state.slice86 ^ state.slice16;
        state.slice137 = state.slice44 | state.slice137;
        state.slice137 = state.slice116 ^ state.slice137;
        // slice116 ^ (slice116 & ~slice44) equals slice116 & slice44, so slice86, overwritten for
        // the first time, becomes slice44 & (slice86 ^ (slice24 | slice80)).
        state.slice116 = state.slice24 | state.slice80;
        state.slice116 = state.slice86 ^ state.slice116;
        state.slice86 = state.slice116 & ~state.slice44;
        state.slice86 = state.slice116 ^ state.slice86;
        state.slice116 = state.slice80 ^ state.slice24;
        state.slice3 = state.slice116 ^ state.slice3;
        state.slice116 = state.slice80 & ~state.slice24;
        state.slice116 = state.slice159 ^ state.slice116;
        state.slice185 = state.slice116 ^ state.slice185;
        // slice80 = slice66 ^ (slice80 & slice44) with slice66 = slice86 ^ slice24 from the
        // template, using the pre-pass slice86.
        state.slice80 = state.slice80 & state.slice44;
        state.slice80 = state.slice66 ^ state.slice80;
        state.slice159 = state.slice159 & ~state.slice44;
        state.slice159 = state.slice130 ^ state.slice159;
        // slice2 ^= slice172 ^ (slice61 & ~slice148) and then selects terms with slice135,
        // slice24, slice105, slice149 and slice10, with slice40 and slice34 as masks.
        state.slice148 = state.slice61 & ~state.slice148;
        state.slice148 = state.slice172 ^ state.slice148;
        state.slice2 = state.slice148 ^ state.slice2;
        state.slice148 = state.slice105 & state.slice2;
        state.slice148 = state.slice57 ^ state.slice148;
        state.slice172 = state.slice135 & state.slice2;
        state.slice101 = state.slice2 | state.slice101;
        state.slice101 = state.slice118 ^ state.slice101;
        // With x = slice2 & ~slice24, slice66 = x ^ slice135 and slice116 = slice149 & (x &
        // ~slice135), since x ^ (slice135 & x) equals x & ~slice135.
        state.slice130 = state.slice2 & ~state.slice24;
        state.slice66 = state.slice130 ^ state.slice135;
        state.slice116 = state.slice135 & state.slice130;
        state.slice116 = state.slice130 ^ state.slice116;
        state.slice116 = state.slice116 & state.slice149;
        state.slice130 = state.slice127 & ~state.slice2;
        state.slice130 = state.slice139 ^ state.slice130;
        state.slice75 = state.slice2 | state.slice71;
        state.slice75 = state.slice10 & ~state.slice75;
        // slice104 = slice148 ^ (slice10 & ~(slice104 ^ slice175 ^ slice2)), where slice104 =
        // slice105 & slice175 and slice175 = slice26 & slice135.
        state.slice175 = state.slice175 ^ state.slice2;
        state.slice104 = state.slice175 ^ state.slice104;
        state.slice104 = state.slice10 & ~state.slice104;
        state.slice104 = state.slice148 ^ state.slice104;
        // (slice2 | slice127) ^ slice127 equals slice2 & ~slice127, so slice147 = slice10 &
        // (slice147 ^ (slice2 & ~slice127)).
        state.slice148 = state.slice2 | state.slice127;
        state.slice148 = state.slice127 ^ state.slice148;
        state.slice147 = state.slice148 ^ state.slice147;
        state.slice147 = state.slice10 & state.slice147;
        // slice175 becomes slice2 | slice24 and is read below before shrinking to (slice2 |
        // slice24) & ~slice24, which equals slice2 & ~slice24.
        state.slice175 = state.slice2 | state.slice24;
        // slice175 ^ (slice135 & ~slice175) equals slice175 | slice135, so slice169 starts as
        // slice149 | slice135 | slice2 | slice24 before slice25 and ~slice40 apply.
        state.slice169 = state.slice135 & ~state.slice175;
        state.slice169 = state.slice175 ^ state.slice169;
        state.slice169 = state.slice149 | state.slice169;
        state.slice116 = state.slice175 ^ state.slice116;
        state.slice120 = state.slice135 & state.slice175;
        state.slice103 = state.slice149 | state.slice175;
        state.slice25 = state.slice135 & state.slice175;
        state.slice25 = state.slice24 ^ state.slice25;
        state.slice169 = state.slice25 ^ state.slice169;
        state.slice169 = state.slice169 & ~state.slice40;
        state.slice175 = state.slice175 & ~state.slice24;
        // slice25 = slice57 ^ (slice118 & ~slice2) with slice118 = slice135 & ~slice26; slice105
        // splits it into slice145 = slice105 & ~slice25 and slice77 = slice105 & slice25.
        state.slice25 = state.slice118 & ~state.slice2;
        state.slice25 = state.slice57 ^ state.slice25;
        state.slice145 = state.slice105 & ~state.slice25;
        state.slice77 = state.slice105 & state.slice25;
        state.slice107 = ~state.slice2;
        state.slice188 = state.slice2 | state.slice127;
        state.slice188 = state.slice71 ^ state.slice188;
        state.slice188 = state.slice105 & state.slice188;
        state.slice188 = state.slice101 ^ state.slice188;
        state.slice101 = state.slice2 | state.slice135;
        state.slice101 = state.slice127 ^ state.slice101;
        state.slice170 = state.slice105 & ~state.slice101;
        // slice62 = slice24 & ~slice2 feeds slice189, slice190 and slice66 before being masked by
        // slice149; slice190 reads the slice66 formed from slice130 above.
        state.slice62 = state.slice24 & ~state.slice2;
        state.slice189 = state.slice135 & state.slice62;
        state.slice189 = state.slice189 & ~state.slice149;
        state.slice190 = state.slice149 | state.slice62;
        state.slice190 = state.slice66 ^ state.slice190;
        state.slice66 = state.slice135 & state.slice62;
        state.slice62 = state.slice62 & state.slice149;
        state.slice191 = state.slice139 & ~state.slice2;
        state.slice191 = state.slice10 & ~state.slice191;
        state.slice192 = state.slice2 ^ state.slice24;
        // slice193 = ((slice192 & slice149) ^ (slice135 & slice62)) & ~slice40, since slice192 ^
        // (slice192 & ~slice149) equals slice192 & slice149.
        state.slice193 = state.slice192 & ~state.slice149;
        state.slice194 = state.slice135 & ~state.slice192;
        state.slice194 = state.slice24 ^ state.slice194;
        state.slice62 = state.slice194 ^ state.slice62;
        state.slice62 = state.slice40 | state.slice62;
        state.slice62 = state.slice116 ^ state.slice62;
        state.slice66 = state.slice192 ^ state.slice66;
        state.slice193 = state.slice66 ^ state.slice193;
        state.slice193 = state.slice193 & ~state.slice40;
        // slice75 takes this slice66 and slice34, slice191 takes a second slice66 built from
        // slice71, and slice45 receives their XOR.
        state.slice66 = state.slice127 & ~state.slice2;
        state.slice66 = state.slice57 ^ state.slice66;
        state.slice66 = state.slice105 & state.slice66;
        state.slice66 = state.slice25 ^ state.slice66;
        state.slice75 = state.slice66 ^ state.slice75;
        state.slice75 = state.slice34 | state.slice75;
        state.slice57 = state.slice57 & ~state.slice2;
        state.slice77 = state.slice57 ^ state.slice77;
        state.slice71 = state.slice2 | state.slice71;
        state.slice71 = state.slice135 ^ state.slice71;
        state.slice66 = state.slice71 | state.slice105;
        state.slice66 = state.slice25 ^ state.slice66;
        state.slice191 = state.slice66 ^ state.slice191;
        state.slice75 = state.slice191 ^ state.slice75;
        state.slice45 = state.slice75 ^ state.slice45;
        // slice127 = slice135 ^ (slice127 & ~slice2) feeds slice170 and, masked by ~slice105 and
        // XORed with slice101, slice147, which is then ORed with slice34.
        state.slice145 = state.slice71 ^ state.slice145;
        state.slice127 = state.slice127 & ~state.slice2;
        state.slice127 = state.slice135 ^ state.slice127;
        state.slice170 = state.slice127 ^ state.slice170;
        state.slice127 = state.slice127 & ~state.slice105;
        state.slice127 = state.slice101 ^ state.slice127;
        state.slice147 = state.slice127 ^ state.slice147;
        state.slice147 = state.slice34 | state.slice147;
        // slice127 now holds slice2 & slice24; slice101, slice120, slice19 and slice71 read it
        // before its next rebuild.
        state.slice127 = state.slice2 & state.slice24;
        state.slice101 = state.slice149 | state.slice127;
        state.slice101 = state.slice19 ^ state.slice101;
        state.slice101 = state.slice40 | state.slice101;
        state.slice120 = state.slice127 ^ state.slice120;
        // slice19 first takes slice135 & slice127, then becomes slice120 ^ (~slice149 & (slice2 ^
        // (slice135 & ~slice127))).
        state.slice19 = state.slice135 & state.slice127;
        state.slice71 = state.slice40 | state.slice19;
        state.slice101 = state.slice19 ^ state.slice101;
        state.slice19 = state.slice135 & ~state.slice127;
        state.slice19 = state.slice2 ^ state.slice19;
        state.slice19 = state.slice19 & ~state.slice149;
        state.slice19 = state.slice120 ^ state.slice19;
        state.slice120 = state.slice135 & ~state.slice127;
        state.slice120 = state.slice149 | state.slice120;
        state.slice120 = state.slice192 ^ state.slice120;
        state.slice71 = state.slice120 ^ state.slice71;
        state.slice172 = state.slice127 ^ state.slice172;
        state.slice120 = state.slice135 & ~state.slice127;
        state.slice120 = state.slice24 ^ state.slice120;
        state.slice189 = state.slice120 ^ state.slice189;
        state.slice189 = state.slice189 & ~state.slice40;
        state.slice189 = state.slice190 ^ state.slice189;
        // slice24 & ~(slice2 & slice24) equals slice24 & ~slice2, so slice127 = slice149 &
        // ~(slice175 ^ (slice135 & ~(slice24 & ~slice2))) with slice175 = slice2 & ~slice24.
        state.slice127 = state.slice24 & ~state.slice127;
        state.slice127 = state.slice135 & ~state.slice127;
        state.slice127 = state.slice175 ^ state.slice127;
        state.slice127 = state.slice149 & ~state.slice127;
        state.slice175 = state.slice135 & state.slice2;
        state.slice175 = state.slice2 ^ state.slice175;
        state.slice175 = state.slice175 & ~state.slice149;
        state.slice175 = state.slice172 ^ state.slice175;
        // (slice135 & ~slice2) ^ slice135 equals slice135 & slice2. slice24 is overwritten here;
        // in this method its new value is read only by slice147.
        state.slice172 = state.slice135 & ~state.slice2;
        state.slice172 = state.slice135 ^ state.slice172;
        state.slice24 = state.slice172 & ~state.slice105;
        state.slice24 = state.slice148 ^ state.slice24;
        state.slice24 = state.slice10 & ~state.slice24;
        state.slice24 = state.slice188 ^ state.slice24;
        state.slice147 = state.slice24 ^ state.slice147;

        // slice39 still has its pre-pass value here; its first overwrite is in the slice61 run
        // below.
        state.slice147 = state.slice147 ^ state.slice39;


        // slice172 = slice104 ^ (~slice34 & (slice170 ^ (slice10 & (slice130 ^ (slice105 &
        // slice172))))); slice56 ends as ~(slice172 ^ slice56), 1 where the two match.
        state.slice172 = state.slice105 & state.slice172;
        state.slice172 = state.slice130 ^ state.slice172;
        state.slice172 = state.slice10 & state.slice172;
        state.slice172 = state.slice170 ^ state.slice172;
        state.slice172 = state.slice172 & ~state.slice34;

        state.slice172 = state.slice104 ^ state.slice172;
        state.slice56 = state.slice172 ^ state.slice56;
        state.slice56 = ~state.slice56;

        // slice154 = slice145 ^ (slice10 & ~(slice118 ^ slice154)) with slice118 = slice26 ^
        // (slice118 & ~slice2).
        state.slice118 = state.slice118 & ~state.slice2;
        state.slice118 = state.slice26 ^ state.slice118;
        state.slice154 = state.slice118 ^ state.slice154;

        state.slice154 = state.slice10 & ~state.slice154;
        state.slice154 = state.slice145 ^ state.slice154;

        // slice145 = slice192 ^ (slice135 & slice2) feeds the final slice127, slice169, slice103
        // and slice149 steps.
        state.slice145 = state.slice135 & state.slice2;
        state.slice145 = state.slice192 ^ state.slice145;
        state.slice127 = state.slice145 ^ state.slice127;
        state.slice169 = state.slice127 ^ state.slice169;

        state.slice103 = state.slice145 ^ state.slice103;
        state.slice103 = state.slice103 & ~state.slice40;
        state.slice103 = state.slice175 ^ state.slice103;

        // Last use of slice149 as a mask: slice149 = slice19 ^ (slice40 | (slice194 ^ (slice145 &
        // ~slice149))).
        state.slice149 = state.slice145 & ~state.slice149;
        state.slice149 = state.slice194 ^ state.slice149;
        state.slice149 = state.slice40 | state.slice149;
        state.slice149 = state.slice19 ^ state.slice149;
        // slice2 is rebuilt as slice154 ^ (slice34 | (slice77 ^ (slice10 & (slice57 ^ (slice105 &
        // ~(slice139 ^ slice2)))))) and XORed into slice134.
        state.slice2 = state.slice139 ^ state.slice2;
        state.slice2 = state.slice105 & ~state.slice2;
        state.slice2 = state.slice57 ^ state.slice2;
        state.slice2 = state.slice10 & state.slice2;

        state.slice2 = state.slice77 ^ state.slice2;
        state.slice2 = state.slice34 | state.slice2;
        state.slice2 = state.slice154 ^ state.slice2;
        state.slice134 = state.slice2 ^ state.slice134;
        state.slice136 = state.slice61 & ~state.slice136;

        // slice81 = slice23 & ~(slice98 ^ (slice31 | (slice7 ^ (slice61 & ~slice81)))), with
        // slice98 built before slice136 changed.
        state.slice81 = state.slice61 & ~state.slice81;
        state.slice81 = state.slice7 ^ state.slice81;
        state.slice81 = state.slice31 | state.slice81;
        state.slice81 = state.slice98 ^ state.slice81;
        state.slice81 = state.slice23 & ~state.slice81;

        // slice2 is scratch: slice61 ^ (slice61 & ~slice7 & ~slice15) equals slice61 & (slice7 |
        // slice15), which finishes slice13.
        state.slice98 = state.slice61 & ~state.slice7;
        state.slice2 = state.slice98 & ~state.slice15;
        state.slice2 = state.slice61 ^ state.slice2;

        state.slice13 = state.slice2 ^ state.slice13;
        state.slice13 = state.slice23 & ~state.slice13;
        state.slice98 = state.slice15 | state.slice98;

        state.slice1 = state.slice61 & state.slice1;
        state.slice1 = state.slice39 ^ state.slice1;
        state.slice1 = state.slice1 & state.slice15;


        // First overwrite of slice39: slice68 ^ (slice31 | (slice94 ^ (slice15 | (slice7 ^
        // (slice61 & ~slice155))))).
        state.slice39 = state.slice61 & ~state.slice155;
        state.slice39 = state.slice7 ^ state.slice39;
        state.slice39 = state.slice15 | state.slice39;
        state.slice39 = state.slice94 ^ state.slice39;
        state.slice39 = state.slice31 | state.slice39;

        // slice50 receives slice39 ^ slice81; slice81 is reused for the complement of the new
        // slice50.
        state.slice39 = state.slice68 ^ state.slice39;
        state.slice81 = state.slice39 ^ state.slice81;
        state.slice50 = state.slice81 ^ state.slice50;
        state.slice81 = ~state.slice50;

        state.slice155 = state.slice155 ^ state.slice61;

        state.slice98 = state.slice155 ^ state.slice98;
        // slice22 ^= slice78 ^ (slice61 & ~slice110); the following run pairs slice22 with the
        // words left by the slice132 block, gated by the updated slice30.
        state.slice110 = state.slice61 & ~state.slice110;
        state.slice110 = state.slice78 ^ state.slice110;
        state.slice22 = state.slice110 ^ state.slice22;
        state.slice187 = state.slice22 & ~state.slice187;
        state.slice187 = state.slice142 ^ state.slice187;
        // slice90 = slice48 ^ (slice30 & (slice92 ^ (slice22 & ~slice90))) with slice48 = slice126
        // ^ (slice22 & slice48); slice55 ends as ~(slice90 ^ slice55).
        state.slice90 = state.slice22 & ~state.slice90;
        state.slice90 = state.slice92 ^ state.slice90;
        state.slice90 = state.slice30 & state.slice90;
        state.slice48 = state.slice22 & state.slice48;
        state.slice48 = state.slice126 ^ state.slice48;
        state.slice90 = state.slice48 ^ state.slice90;

        state.slice55 = state.slice90 ^ state.slice55;
        state.slice55 = ~state.slice55;
        // slice85 = slice187 ^ (slice30 & ~(slice43 ^ (slice22 & slice85))) is XORed into slice29.
        state.slice125 = state.slice22 & state.slice125;

        state.slice125 = state.slice119 ^ state.slice125;
        state.slice85 = state.slice22 & state.slice85;
        state.slice85 = state.slice43 ^ state.slice85;
        state.slice85 = state.slice30 & ~state.slice85;
        state.slice85 = state.slice187 ^ state.slice85;

        state.slice29 = state.slice85 ^ state.slice29;
        // slice112 ^= slice163 ^ (slice30 & (slice60 ^ (slice22 & ~slice74))), with slice163 =
        // slice180 ^ (slice22 & ~slice163).
        state.slice163 = state.slice22 & ~state.slice163;
        state.slice163 = state.slice180 ^ state.slice163;
        state.slice74 = state.slice22 & ~state.slice74;
        state.slice74 = state.slice60 ^ state.slice74;
        state.slice74 = state.slice74 & state.slice30;
        state.slice74 = state.slice163 ^ state.slice74;
        state.slice112 = state.slice74 ^ state.slice112;

        // slice51 ends as ~(slice51 ^ slice125 ^ (slice30 & ~(slice131 ^ (slice22 & slice138)))).
        state.slice138 = state.slice22 & state.slice138;
        state.slice138 = state.slice131 ^ state.slice138;
        state.slice138 = state.slice30 & ~state.slice138;
        state.slice138 = state.slice125 ^ state.slice138;
        state.slice51 = state.slice138 ^ state.slice51;
        state.slice51 = ~state.slice51;
        // slice4 ^= slice27 ^ (slice61 & slice102); the run that follows pairs slice4 with words
        // left by the slice26 stage, gated by slice50.
        state.slice102 = state.slice61 & state.slice102;
        state.slice102 = state.slice27 ^ state.slice102;
        state.slice4 = state.slice102 ^ state.slice4;
        // slice17 = slice50 | (slice42 ^ (slice4 & slice17)), reading slice42 as overwritten in
        // the slice26 stage.
        state.slice156 = state.slice4 & ~state.slice156;
        state.slice156 = state.slice72 ^ state.slice156;
        state.slice17 = state.slice4 & state.slice17;
        state.slice17 = state.slice42 ^ state.slice17;
        state.slice17 = state.slice50 | state.slice17;
        state.slice114 = state.slice4 & ~state.slice114;
        state.slice114 = state.slice146 ^ state.slice114;
        state.slice114 = state.slice114 & ~state.slice50;
        // slice7 ends as ~(slice7 ^ slice17 ^ slice177 ^ (slice4 & ~slice144)).
        state.slice144 = state.slice4 & ~state.slice144;
        state.slice144 = state.slice177 ^ state.slice144;
        state.slice17 = state.slice144 ^ state.slice17;
        state.slice7 = state.slice17 ^ state.slice7;
        state.slice7 = ~state.slice7;

        // slice161, a mask in the slice129 template, ends as ~(slice161 ^ slice156 ^ (slice50 |
        // (slice165 ^ (slice4 & slice141)))).
        state.slice99 = state.slice4 & ~state.slice99;
        state.slice99 = state.slice33 ^ state.slice99;
        state.slice141 = state.slice4 & state.slice141;
        state.slice141 = state.slice165 ^ state.slice141;
        state.slice141 = state.slice50 | state.slice141;
        state.slice141 = state.slice156 ^ state.slice141;
        state.slice161 = state.slice141 ^ state.slice161;
        state.slice161 = ~state.slice161;
        // slice47 ^= slice114 ^ slice0 ^ (slice4 & ~slice181); slice21 ^= slice99 ^ (slice50 |
        // (slice166 ^ (slice4 & slice183))).
        state.slice181 = state.slice4 & ~state.slice181;
        state.slice181 = state.slice0 ^ state.slice181;
        state.slice114 = state.slice181 ^ state.slice114;
        state.slice47 = state.slice114 ^ state.slice47;
        state.slice183 = state.slice4 & state.slice183;
        state.slice183 = state.slice166 ^ state.slice183;
        state.slice183 = state.slice50 | state.slice183;
        state.slice183 = state.slice99 ^ state.slice183;
        state.slice21 = state.slice183 ^ state.slice21;

        // slice100 ^ (slice61 & ~slice100) equals slice61 | slice100; slice183 feeds slice176,
        // slice1 and later slice13.
        state.slice183 = state.slice61 & ~state.slice100;
        state.slice183 = state.slice100 ^ state.slice183;
        state.slice176 = state.slice183 ^ state.slice176;
        state.slice176 = state.slice176 & ~state.slice31;
        state.slice176 = state.slice73 ^ state.slice176;
        state.slice176 = state.slice23 & ~state.slice176;
        // slice54 gains slice1 ^ slice176, with slice1 = slice113 ^ (slice31 | (slice183 ^
        // slice1)) and slice176 = slice23 & ~(slice73 ^ ((slice183 ^ slice176) & ~slice31)).
        state.slice1 = state.slice183 ^ state.slice1;
        state.slice1 = state.slice31 | state.slice1;
        state.slice1 = state.slice113 ^ state.slice1;

        state.slice176 = state.slice1 ^ state.slice176;
        state.slice54 = state.slice176 ^ state.slice54;
        // slice54 selects terms from the slice44/slice30 layout, gated by slice179, slice164 and
        // finally slice49; slice44 is still pre-pass here.
        state.slice176 = state.slice44 ^ state.slice54;
        state.slice1 = state.slice54 | state.slice18;
        state.slice1 = state.slice58 ^ state.slice1;
        state.slice1 = state.slice179 | state.slice1;
        // slice113 is first slice58 ^ (slice54 | slice30), folded into slice38, then slice76 &
        // ~slice54 for slice173.
        state.slice113 = state.slice54 | state.slice30;
        state.slice113 = state.slice58 ^ state.slice113;
        state.slice38 = state.slice113 ^ state.slice38;
        state.slice113 = state.slice76 & ~state.slice54;
        state.slice173 = state.slice113 ^ state.slice173;
        state.slice173 = state.slice164 | state.slice173;
        state.slice73 = state.slice54 | state.slice76;
        state.slice73 = state.slice30 ^ state.slice73;
        state.slice100 = state.slice58 & ~state.slice54;
        state.slice18 = state.slice54 | state.slice18;
        state.slice18 = state.slice44 ^ state.slice18;
        // slice157 = slice164 | (slice18 ^ slice157) with slice157 = slice179 | slice44 from the
        // slice121 block.
        state.slice99 = state.slice179 | state.slice18;
        state.slice157 = state.slice18 ^ state.slice157;
        state.slice157 = state.slice164 | state.slice157;
        // slice50 is overwritten after its last read as a mask: slice164 | (slice153 & ~slice54 &
        // ~slice179).
        state.slice50 = state.slice153 & ~state.slice54;
        state.slice50 = state.slice50 & ~state.slice179;
        state.slice50 = state.slice164 | state.slice50;
        state.slice166 = state.slice54 | state.slice30;
        state.slice166 = state.slice96 ^ state.slice166;
        // slice76 ^ (slice76 & ~slice54) equals slice76 & slice54, so slice96 = (slice30 &
        // ~slice54) ^ (slice179 | (slice76 & slice54)).
        state.slice96 = state.slice76 & ~state.slice54;
        state.slice96 = state.slice76 ^ state.slice96;
        state.slice96 = state.slice179 | state.slice96;
        state.slice114 = state.slice30 & ~state.slice54;
        state.slice96 = state.slice114 ^ state.slice96;
        // (slice54 | slice30) ^ slice30 equals slice54 & ~slice30, so slice114 = slice100 ^
        // (slice54 & ~slice30 & ~slice179).
        state.slice114 = state.slice54 | state.slice30;
        state.slice114 = state.slice30 ^ state.slice114;
        state.slice114 = state.slice114 & ~state.slice179;
        state.slice114 = state.slice100 ^ state.slice114;
        // slice109 ^ (slice109 & ~slice54) equals slice109 & slice54; slice181 = slice176 ^
        // (slice179 | (slice109 & slice54)) with slice176 = slice44 ^ slice54.
        state.slice100 = state.slice109 & ~state.slice54;
        state.slice100 = state.slice109 ^ state.slice100;
        state.slice181 = state.slice179 | state.slice100;
        state.slice181 = state.slice176 ^ state.slice181;
        state.slice176 = state.slice44 & ~state.slice54;
        state.slice176 = state.slice30 ^ state.slice176;
        state.slice1 = state.slice176 ^ state.slice1;
        state.slice50 = state.slice1 ^ state.slice50;
        // slice157 collects slice113 ^ (slice179 & slice176), is masked by ~slice49, XORed with
        // slice44 and slice61, then complemented.
        state.slice176 = state.slice179 & state.slice176;
        state.slice176 = state.slice113 ^ state.slice176;
        state.slice157 = state.slice176 ^ state.slice157;
        state.slice157 = state.slice157 & ~state.slice49;
        // First overwrite of slice44; it is scratch for slice99, then slice114 ^ (slice164 |
        // (slice18 ^ ((slice54 | slice76) & ~slice179))).
        state.slice44 = state.slice54 | state.slice44;
        state.slice44 = state.slice76 ^ state.slice44;
        state.slice99 = state.slice44 ^ state.slice99;
        state.slice44 = state.slice54 | state.slice76;
        state.slice44 = state.slice44 & ~state.slice179;
        state.slice44 = state.slice18 ^ state.slice44;
        state.slice44 = state.slice164 | state.slice44;
        state.slice44 = state.slice114 ^ state.slice44;
        state.slice157 = state.slice44 ^ state.slice157;
        state.slice157 = state.slice157 ^ state.slice61;
        state.slice157 = ~state.slice157;
        state.slice44 = ~state.slice54;
        state.slice114 = state.slice76 & ~state.slice54;
        state.slice114 = state.slice153 ^ state.slice114;
        // slice153 = slice38 ^ (~slice164 & (slice100 ^ (slice179 | slice114))), with slice38 =
        // (slice96 & ~slice179) ^ slice113.
        state.slice153 = state.slice179 | state.slice114;
        state.slice153 = state.slice100 ^ state.slice153;
        state.slice153 = state.slice153 & ~state.slice164;
        state.slice153 = state.slice38 ^ state.slice153;
        state.slice114 = state.slice114 & ~state.slice179;
        state.slice114 = state.slice166 ^ state.slice114;
        state.slice114 = state.slice114 & ~state.slice164;
        state.slice114 = state.slice181 ^ state.slice114;
        // slice9 ^= slice153 ^ (slice49 | (slice96 ^ (slice164 | (slice162 ^ slice58 ^ (slice109 &
        // ~slice54))))), its second update in the pass.
        state.slice181 = state.slice109 & ~state.slice54;
        state.slice181 = state.slice58 ^ state.slice181;
        state.slice162 = state.slice181 ^ state.slice162;
        state.slice162 = state.slice164 | state.slice162;
        state.slice162 = state.slice96 ^ state.slice162;
        state.slice162 = state.slice49 | state.slice162;
        state.slice162 = state.slice153 ^ state.slice162;
        state.slice9 = state.slice162 ^ state.slice9;
        // slice121's second update: slice114 ^ (~slice49 & (slice173 ^ slice73 ^ (slice181 &
        // ~slice179))).
        state.slice179 = state.slice181 & ~state.slice179;
        state.slice179 = state.slice73 ^ state.slice179;
        state.slice173 = state.slice179 ^ state.slice173;
        state.slice173 = state.slice173 & ~state.slice49;
        state.slice173 = state.slice114 ^ state.slice173;
        state.slice121 = state.slice173 ^ state.slice121;

        // slice129 ends as ~(slice129 ^ slice123), with slice123 = slice50 ^ (slice49 | (slice99 ^
        // (~slice164 & (slice123 ^ slice109 ^ (slice54 | slice76))))).
        state.slice76 = state.slice54 | state.slice76;
        state.slice76 = state.slice109 ^ state.slice76;
        state.slice123 = state.slice76 ^ state.slice123;
        state.slice123 = state.slice123 & ~state.slice164;
        state.slice123 = state.slice99 ^ state.slice123;
        state.slice123 = state.slice49 | state.slice123;
        state.slice123 = state.slice50 ^ state.slice123;
        state.slice129 = state.slice123 ^ state.slice129;
        state.slice129 = ~state.slice129;
        // slice32 ^= slice13 ^ slice98 ^ ((slice15 | slice183) & ~slice31) and selects words left
        // by the slice159 and slice2 runs.
        state.slice183 = state.slice15 | state.slice183;
        state.slice183 = state.slice183 & ~state.slice31;
        state.slice183 = state.slice98 ^ state.slice183;
        state.slice13 = state.slice183 ^ state.slice13;
        state.slice32 = state.slice13 ^ state.slice32;
        state.slice193 = state.slice32 | state.slice193;
        state.slice193 = state.slice149 ^ state.slice193;
        state.slice37 = state.slice193 ^ state.slice37;
        // slice137 and slice152 are masked by slice164 as set in the slice121 block and share
        // slice86 = slice3 ^ (slice32 & ~slice86); slice83 and slice137 end complemented.
        state.slice137 = state.slice32 & ~state.slice137;
        state.slice137 = state.slice6 ^ state.slice137;
        state.slice137 = state.slice164 & ~state.slice137;
        state.slice152 = state.slice32 & state.slice152;
        state.slice152 = state.slice79 ^ state.slice152;
        state.slice152 = state.slice152 & ~state.slice164;
        state.slice159 = state.slice32 & state.slice159;
        state.slice159 = state.slice164 | state.slice159;
        state.slice103 = state.slice103 | state.slice32;
        state.slice103 = state.slice169 ^ state.slice103;
        state.slice89 = state.slice103 ^ state.slice89;
        state.slice86 = state.slice32 & ~state.slice86;
        state.slice86 = state.slice3 ^ state.slice86;
        state.slice152 = state.slice86 ^ state.slice152;
        state.slice83 = state.slice152 ^ state.slice83;
        state.slice83 = ~state.slice83;
        state.slice137 = state.slice86 ^ state.slice137;
        state.slice137 = state.slice137 ^ state.slice31;
        state.slice137 = ~state.slice137;
        // slice41 ^= (slice185 ^ (slice32 & slice59)) ^ (slice164 | (slice32 & slice159)); slice67
        // ^= slice189 ^ (slice62 & ~slice32).
        state.slice59 = state.slice32 & state.slice59;
        state.slice59 = state.slice185 ^ state.slice59;
        state.slice159 = state.slice59 ^ state.slice159;
        state.slice41 = state.slice159 ^ state.slice41;
        state.slice62 = state.slice62 & ~state.slice32;
        state.slice62 = state.slice189 ^ state.slice62;
        state.slice67 = state.slice62 ^ state.slice67;
        // slice164's last use as a mask: slice16 & ~slice164, with slice16 = slice128 ^ (slice32 &
        // ~slice16); slice84 gains slice80 ^ (slice32 & ~slice151) ^ that value.
        state.slice16 = state.slice32 & ~state.slice16;
        state.slice16 = state.slice128 ^ state.slice16;
        state.slice164 = state.slice16 & ~state.slice164;
        state.slice151 = state.slice32 & ~state.slice151;
        state.slice151 = state.slice80 ^ state.slice151;
        state.slice164 = state.slice151 ^ state.slice164;
        state.slice84 = state.slice164 ^ state.slice84;

        // slice101 ends as ~(slice15 ^ slice71 ^ (slice101 & ~slice32)); slice15 is still pre-pass
        // here.
        state.slice101 = state.slice101 & ~state.slice32;
        state.slice101 = state.slice71 ^ state.slice101;
        state.slice101 = state.slice101 ^ state.slice15;
        state.slice101 = ~state.slice101;
        // Interleaved rebuilds, each reading the line before; slice31, first overwritten here,
        // becomes (slice46 ^ (slice15 | slice171)) ^ (slice186 & ~slice31).
        state.slice171 = state.slice61 & state.slice171;
        state.slice171 = state.slice186 ^ state.slice171;
        state.slice186 = state.slice171 & ~state.slice15;
        state.slice186 = state.slice136 ^ state.slice186;
        state.slice31 = state.slice186 & ~state.slice31;
        state.slice171 = state.slice15 | state.slice171;
        state.slice171 = state.slice46 ^ state.slice171;
        state.slice31 = state.slice171 ^ state.slice31;
        // slice140 ^= slice31 ^ slice91, slice91 being the slice23-gated term from the slice61
        // run; slice140 then selects terms with slice108, slice93, slice122, slice20 and slice12.
        state.slice91 = state.slice31 ^ state.slice91;
        state.slice140 = state.slice91 ^ state.slice140;
        // slice95 = slice122 & (slice20 ^ (slice95 & ~slice140)) with slice95 = slice20 & slice12
        // from the layout.
        state.slice91 = state.slice108 & ~state.slice140;
        state.slice95 = state.slice95 & ~state.slice140;
        state.slice95 = state.slice20 ^ state.slice95;
        state.slice95 = state.slice95 & state.slice122;
        state.slice31 = state.slice93 & state.slice140;
        state.slice171 = state.slice31 & ~state.slice122;
        state.slice171 = state.slice108 & state.slice171;
        state.slice171 = state.slice132 & ~state.slice171;
        // slice15 widens in two steps so slice186 reads slice122 | slice140 before slice108 is
        // ORed in.
        state.slice46 = state.slice28 & ~state.slice140;
        state.slice46 = state.slice20 ^ state.slice46;
        state.slice15 = state.slice122 | state.slice140;
        state.slice186 = state.slice15 & ~state.slice108;
        state.slice15 = state.slice15 | state.slice108;
        state.slice136 = state.slice20 & ~state.slice140;
        state.slice136 = state.slice69 ^ state.slice136;
        state.slice136 = state.slice122 & ~state.slice136;
        // slice61 is rebuilt after its last use as selector: slice4 & ~(slice158 ^ (slice122 |
        // (slice20 ^ (slice12 & ~slice140)))).
        state.slice61 = state.slice12 & ~state.slice140;
        state.slice61 = state.slice20 ^ state.slice61;
        state.slice61 = state.slice122 | state.slice61;
        state.slice61 = state.slice158 ^ state.slice61;
        state.slice61 = state.slice4 & ~state.slice61;
        // slice71 = slice158 ^ (slice140 | slice20) feeds slice164 = slice46 ^ (slice71 &
        // ~slice122) and slice95, which is XORed into slice61.
        state.slice71 = state.slice140 | state.slice20;
        state.slice71 = state.slice158 ^ state.slice71;
        state.slice164 = state.slice71 & ~state.slice122;
        state.slice164 = state.slice46 ^ state.slice164;
        state.slice95 = state.slice71 ^ state.slice95;
        state.slice61 = state.slice95 ^ state.slice61;
        // slice184 = ~slice64 & (slice186 ^ (slice132 & (slice184 ^ (slice95 & ~slice122)))), with
        // slice95 = slice93 & ~slice140.
        state.slice95 = state.slice93 & ~state.slice140;
        state.slice71 = state.slice95 & ~state.slice122;
        state.slice71 = state.slice31 ^ state.slice71;
        state.slice91 = state.slice71 ^ state.slice91;
        state.slice71 = state.slice108 & state.slice95;
        state.slice46 = state.slice95 & ~state.slice122;
        state.slice184 = state.slice46 ^ state.slice184;
        state.slice184 = state.slice132 & state.slice184;
        state.slice184 = state.slice186 ^ state.slice184;
        state.slice184 = state.slice184 & ~state.slice64;
        // slice95 ends as the parity (slice93 & ~slice140) ^ slice122 ^ slice108.
        state.slice95 = state.slice95 ^ state.slice122;
        state.slice95 = state.slice95 ^ state.slice108;
        state.slice186 = state.slice140 | state.slice158;
        state.slice186 = state.slice20 ^ state.slice186;
        // slice36 still equals slice20 & ~slice12, read here and again in its own rebuild below.
        state.slice46 = state.slice140 | state.slice20;
        state.slice46 = state.slice36 ^ state.slice46;
        state.slice46 = state.slice46 & ~state.slice122;
        // slice151 = slice4 & (slice158 ^ (slice122 & ~(slice20 ^ (slice140 | slice12)))), then
        // XORed with slice36 = slice186 ^ (slice122 | (slice36 & ~slice140)).
        state.slice151 = state.slice140 | state.slice12;
        state.slice151 = state.slice20 ^ state.slice151;
        state.slice151 = state.slice122 & ~state.slice151;
        state.slice151 = state.slice158 ^ state.slice151;
        state.slice151 = state.slice4 & state.slice151;
        state.slice80 = state.slice140 & ~state.slice122;
        state.slice80 = state.slice31 ^ state.slice80;
        state.slice36 = state.slice36 & ~state.slice140;
        state.slice36 = state.slice122 | state.slice36;
        state.slice36 = state.slice186 ^ state.slice36;
        state.slice151 = state.slice36 ^ state.slice151;

        // slice158 becomes slice12 ^ (slice140 | slice158) and feeds slice46 = slice4 & (slice158
        // ^ slice46).
        state.slice158 = state.slice140 | state.slice158;
        state.slice158 = state.slice12 ^ state.slice158;
        state.slice46 = state.slice158 ^ state.slice46;
        state.slice46 = state.slice4 & state.slice46;

        // slice11 and slice97 both start from slice61 but fold slice46 through AND and OR with
        // slice124, so their added terms differ where slice46 ^ slice124 is 1; for slice46=1,
        // slice124=0 the AND adds 0, the OR 1.
        state.slice164 = state.slice46 & state.slice124;
        state.slice164 = state.slice61 ^ state.slice164;
        state.slice11 = state.slice164 ^ state.slice11;
        state.slice46 = state.slice124 | state.slice46;
        state.slice46 = state.slice61 ^ state.slice46;
        state.slice97 = state.slice46 ^ state.slice97;
        // slice136 = slice4 & ~(slice158 ^ slice136) and slice158 = slice122 | slice140 are not
        // read again before the method returns.
        state.slice136 = state.slice158 ^ state.slice136;
        state.slice136 = state.slice4 & ~state.slice136;
        state.slice158 = state.slice122 | state.slice140;
        state.slice46 = ~state.slice140;
    }
}
