/*
 * Runs one long, fixed sequence of AND, AND-NOT, OR and XOR steps over the integer fields of a
 * CipherState and writes the results back into the same fields. SliceBlockEncryptor keeps the
 * state object it was built with, and each processBlock call reads and overwrites that object's
 * slice fields. Because of this, a call's result depends on whatever values earlier code or
 * earlier calls left behind. Java's bitwise operators work bit by bit, so each bit position is
 * computed on its own and never mixes with its neighbours. The steps must stay in their written
 * order, since many fields are read, then reused as temporaries, then read again with their new
 * values.
 */
package crypto.bitsliced;

/**
 * Implements BlockTransform by holding a single CipherState and rewriting its fields on every
 * processBlock call. It stores no other data, so everything it does shows up only as changes to
 * that state object.
 */
final class SliceBlockEncryptor implements BlockTransform {

    /**
     * The reference is fixed at construction, but the object it points to is changed in place by
     * every processBlock call. Any other code holding the same CipherState sees the new field
     * values as soon as a call returns.
     */
    final CipherState state;

    /**
     * Stores the given state as it is, with no copy and no check. A null argument is accepted
     * here; it only fails, with a NullPointerException, when processBlock first reads a field
     * through it.
     */
    SliceBlockEncryptor(final CipherState state) {
        this.state = state;
    }

    // Applies one fixed boolean circuit to the bit-sliced words held in the shared state.
    @Override
    public void processBlock(final byte[] input, final byte[] output) {
        // slice67 is rebuilt from its own old value, so this read must come before any write to
        // slice67. AND with ~slice34 clears the bits that slice34 has set: for example 1100 &
        // ~1010 gives 0100. The next three steps then fold in slice139 by XOR, slice105 by OR and
        // slice69 by XOR.
        this.state.slice67 = this.state.slice67 & ~this.state.slice34;
        this.state.slice67 = this.state.slice139 ^ this.state.slice67;
        this.state.slice67 = this.state.slice105 | this.state.slice67;
        this.state.slice67 = this.state.slice69 ^ this.state.slice67;
        // slice45 is XORed with the updated slice64, so it ends up flipped by old slice64 ^
        // slice67. If these two steps were swapped, slice45 would receive only old slice64 and
        // would lose the slice67 part.
        this.state.slice64 = this.state.slice67 ^ this.state.slice64;
        this.state.slice45 = this.state.slice64 ^ this.state.slice45;
        // Builds slice114 as (((slice2 | slice114) ^ slice94) | slice34) ^ slice152. This chain
        // and the next one read slice94, slice152 and slice141 while they still hold their
        // incoming values. Those fields are reassigned soon after from slice62 and slice0, so
        // moving these chains lower would feed them different inputs.
        this.state.slice114 = this.state.slice2 | this.state.slice114;
        this.state.slice114 = this.state.slice94 ^ this.state.slice114;
        this.state.slice114 = this.state.slice114 | this.state.slice34;
        this.state.slice114 = this.state.slice152 ^ this.state.slice114;
        // slice10 acts as a per-bit gate on slice114 ^ slice96. Where a slice10 bit is 0, the
        // result is just slice141; where it is 1, the result is slice141 ^ slice114 ^ slice96.
        // slice43 then flips exactly where this result has a 1.
        this.state.slice96 = this.state.slice114 ^ this.state.slice96;
        this.state.slice96 = this.state.slice10 & this.state.slice96;
        this.state.slice96 = this.state.slice141 ^ this.state.slice96;
        this.state.slice43 = this.state.slice96 ^ this.state.slice43;
        // slice78 is only scratch here. After it flips slice30, the next step replaces it with
        // slice30 & slice0, so slice30 keeps slice116 ^ old slice78 for good.
        this.state.slice78 = this.state.slice116 ^ this.state.slice78;
        this.state.slice30 = this.state.slice78 ^ this.state.slice30;
        // From this point, slice30 and slice0, combined with slice62, slice54 and slice38, feed a
        // run of temporaries. The following steps read slice78 as slice30 & slice0, not the value
        // XORed into slice30 just before.
        this.state.slice78 = this.state.slice30 & this.state.slice0;
        this.state.slice116 = this.state.slice62 & ~this.state.slice78;
        // slice96 and slice141 start from the same value, slice62 & slice78. slice141 is reshaped
        // by slice54 on the very next step, while slice96 keeps this value until a later XOR with
        // slice18, so both copies are used.
        this.state.slice96 = this.state.slice62 & this.state.slice78;
        this.state.slice141 = this.state.slice62 & this.state.slice78;
        this.state.slice141 = this.state.slice54 & ~this.state.slice141;
        this.state.slice114 = this.state.slice54 & this.state.slice78;
        // Since slice78 is slice30 & slice0, slice0 & ~slice78 reduces to slice0 & ~slice30. With
        // slice0 = 1 and slice30 = 1, slice78 is 1 and the bit is 0. With slice0 = 1 and slice30 =
        // 0, slice78 is 0 and the bit is 1.
        this.state.slice152 = this.state.slice0 & ~this.state.slice78;
        // slice94, slice64, slice67 and slice152 itself all start from slice62 & ~slice152, taken
        // while slice152 still holds slice0 & ~slice30. slice152 overwrites itself last, so each
        // earlier copy sees that same mask.
        this.state.slice94 = this.state.slice62 & ~this.state.slice152;
        this.state.slice64 = this.state.slice62 & ~this.state.slice152;
        this.state.slice64 = this.state.slice30 ^ this.state.slice64;
        this.state.slice67 = this.state.slice62 & ~this.state.slice152;
        this.state.slice67 = this.state.slice78 ^ this.state.slice67;
        this.state.slice67 = this.state.slice67 | this.state.slice54;
        this.state.slice152 = this.state.slice62 & ~this.state.slice152;
        // slice69 becomes ((slice30 | slice160) ^ slice163) ^ slice38 and is used only as an input
        // to the slice139 chain below before it is reassigned. slice160 must still hold its
        // incoming value here, because it is only replaced by slice30 ^ slice62 much further down.
        this.state.slice69 = this.state.slice30 | this.state.slice160;
        this.state.slice69 = this.state.slice163 ^ this.state.slice69;
        this.state.slice69 = this.state.slice69 ^ this.state.slice38;
        // Builds (((slice108 & ~slice30) & slice38) ^ slice163) & ~slice6 and then XORs in the
        // slice69 from just above. Wherever slice6 has a bit set, the masked part is 0 and
        // slice139 equals slice69 at that bit.
        this.state.slice139 = this.state.slice108 & ~this.state.slice30;
        this.state.slice139 = this.state.slice139 & this.state.slice38;
        this.state.slice139 = this.state.slice163 ^ this.state.slice139;
        this.state.slice139 = this.state.slice139 & ~this.state.slice6;
        this.state.slice139 = this.state.slice69 ^ this.state.slice139;
        // slice69 is reused as ((slice160 & ~slice30) ^ slice59) & slice38, so bits where slice38
        // is 0 become 0. This value is later flipped by slice114 in the slice92 chain.
        this.state.slice69 = this.state.slice160 & ~this.state.slice30;
        this.state.slice69 = this.state.slice59 ^ this.state.slice69;
        this.state.slice69 = this.state.slice69 & this.state.slice38;
        // slice97 holds slice30 | slice0. XORing it with slice62 & ~slice97 only adds bits that
        // are not already set, so slice87 first equals slice97 | slice62. The AND-NOT then keeps
        // slice54 only where slice30, slice0 and slice62 are all 0.
        this.state.slice97 = this.state.slice30 | this.state.slice0;
        this.state.slice87 = this.state.slice62 & ~this.state.slice97;
        this.state.slice87 = this.state.slice97 ^ this.state.slice87;
        this.state.slice87 = this.state.slice54 & ~this.state.slice87;
        // slice111 is XORed into slice114 before slice54 narrows it. slice114 therefore gets the
        // unmasked value; doing the narrowing first would change slice114.
        this.state.slice111 = this.state.slice62 & this.state.slice97;
        this.state.slice111 = this.state.slice30 ^ this.state.slice111;
        this.state.slice114 = this.state.slice111 ^ this.state.slice114;
        this.state.slice114 = this.state.slice38 | this.state.slice114;
        this.state.slice111 = this.state.slice54 & this.state.slice111;
        // slice116 still holds slice62 & ~slice78 from the start of this block. XORing slice97 and
        // then slice54 into it produces the value that later closes the slice116 chain through
        // slice97.
        this.state.slice162 = this.state.slice97 | this.state.slice54;
        this.state.slice116 = this.state.slice97 ^ this.state.slice116;
        this.state.slice97 = this.state.slice116 ^ this.state.slice54;
        // slice18 is slice30 & ~slice0, the mirror image of the slice0 & ~slice30 mask. It feeds
        // slice152, slice130, slice96 and slice116 before it is widened by slice62 and slice97.
        this.state.slice18 = this.state.slice30 & ~this.state.slice0;
        this.state.slice152 = this.state.slice18 ^ this.state.slice152;
        this.state.slice152 = this.state.slice152 & ~this.state.slice54;
        // Wherever slice54 is 1, the masked term drops out and slice152 equals slice153. slice153
        // still holds its incoming value here; it becomes a temporary only in the slice9 block.
        this.state.slice152 = this.state.slice153 ^ this.state.slice152;
        this.state.slice130 = this.state.slice18 ^ this.state.slice62;
        this.state.slice111 = this.state.slice130 ^ this.state.slice111;
        this.state.slice130 = this.state.slice18 & ~this.state.slice54;
        this.state.slice130 = this.state.slice116 ^ this.state.slice130;
        this.state.slice130 = this.state.slice38 | this.state.slice130;
        this.state.slice96 = this.state.slice18 ^ this.state.slice96;
        // slice116 is rebuilt as a nested mask. Each AND-NOT keeps the running value only where
        // slice54, and then slice38, is 0, and the XORs with slice96 and slice97 take over where
        // those bits are 1. It is next read when slice66 is finished off.
        this.state.slice116 = this.state.slice62 & this.state.slice18;
        this.state.slice116 = this.state.slice78 ^ this.state.slice116;
        this.state.slice116 = this.state.slice54 & ~this.state.slice116;
        this.state.slice116 = this.state.slice96 ^ this.state.slice116;
        this.state.slice116 = this.state.slice116 & ~this.state.slice38;
        this.state.slice116 = this.state.slice97 ^ this.state.slice116;
        this.state.slice18 = this.state.slice62 & this.state.slice18;
        // slice97 is reassigned to slice30 ^ slice0 only after the slice116 chain has used its
        // previous value. From here until the slice99 steps, it stands for that XOR.
        this.state.slice97 = this.state.slice30 ^ this.state.slice0;
        this.state.slice18 = this.state.slice97 ^ this.state.slice18;
        this.state.slice67 = this.state.slice18 ^ this.state.slice67;
        this.state.slice67 = this.state.slice67 & ~this.state.slice38;
        // slice96 and slice99 split slice62 along the slice30 ^ slice0 mask, and each part gets
        // slice78, still slice30 & slice0, XORed in. slice78 is overwritten right after, so these
        // two must come first.
        this.state.slice96 = this.state.slice62 & this.state.slice97;
        this.state.slice96 = this.state.slice78 ^ this.state.slice96;
        this.state.slice99 = this.state.slice62 & ~this.state.slice97;
        this.state.slice99 = this.state.slice78 ^ this.state.slice99;
        // The first two steps give slice60 ^ (slice60 & ~slice30), which equals slice60 & slice30.
        // With slice60 = 1 and slice30 = 0 this is 1 ^ 1 = 0; with slice30 = 1 it is 1 ^ 0 = 1.
        this.state.slice78 = this.state.slice60 & ~this.state.slice30;
        this.state.slice78 = this.state.slice60 ^ this.state.slice78;
        this.state.slice78 = this.state.slice78 & this.state.slice38;
        // These three steps act as a per-bit selector. Let y be the value masked by slice38 above
        // and t = slice30 ^ y; then (t & ~slice6) ^ slice30 gives slice30 where slice6 is 1 and y
        // where slice6 is 0. For slice6 = 0, slice30 = 1 and y = 0: t = 1, t & ~0 = 1, and 1 ^ 1 =
        // 0, which is y.
        this.state.slice78 = this.state.slice30 ^ this.state.slice78;
        this.state.slice78 = this.state.slice78 & ~this.state.slice6;
        this.state.slice78 = this.state.slice30 ^ this.state.slice78;
        // slice14 keeps only the bits where the selected value is 0. slice78 holds this until it
        // is flipped by slice94 in the slice29 chain.
        this.state.slice78 = this.state.slice14 & ~this.state.slice78;
        // slice147 is slice0 & ~slice30, the same mask slice152 held near the top of this block.
        // slice152 has been overwritten since, so the mask is taken again here under a new field.
        this.state.slice147 = this.state.slice0 & ~this.state.slice30;
        // slice144 is the part of slice62 that lies inside slice147. slice54 then splits it:
        // slice66 uses the complement, and later slice144 keeps the part inside slice54.
        this.state.slice144 = this.state.slice62 & this.state.slice147;
        this.state.slice66 = this.state.slice54 & ~this.state.slice144;
        this.state.slice66 = this.state.slice64 ^ this.state.slice66;
        // OR with slice38 forces every bit where slice38 is 1 to 1 before slice111 is XORed in. In
        // those bits slice66 therefore equals ~slice111.
        this.state.slice66 = this.state.slice38 | this.state.slice66;
        this.state.slice66 = this.state.slice111 ^ this.state.slice66;
        this.state.slice144 = this.state.slice54 & this.state.slice144;
        this.state.slice144 = this.state.slice99 ^ this.state.slice144;
        // This first slice99 is XORed into slice141 and then ORed with slice38. slice99 is then
        // rebuilt from scratch in the next group, so this value lives on only inside slice141.
        this.state.slice99 = this.state.slice62 & this.state.slice147;
        this.state.slice99 = this.state.slice97 ^ this.state.slice99;
        this.state.slice141 = this.state.slice99 ^ this.state.slice141;
        this.state.slice141 = this.state.slice38 | this.state.slice141;
        // x ^ (x & m) equals x & ~m, so the first two steps give slice147 & ~slice62. For slice147
        // = 1 and slice62 = 1 this is 1 ^ 1 = 0; for slice62 = 0 it is 1 ^ 0 = 1.
        this.state.slice99 = this.state.slice62 & this.state.slice147;
        this.state.slice99 = this.state.slice147 ^ this.state.slice99;
        this.state.slice99 = this.state.slice54 & this.state.slice99;
        this.state.slice99 = this.state.slice18 ^ this.state.slice99;
        this.state.slice130 = this.state.slice99 ^ this.state.slice130;
        // slice46 gates the slice130 term: wherever slice46 is 0, slice130 becomes slice66 alone.
        // The result flips slice121, and the next three steps read the updated slice121, so that
        // update must happen first.
        this.state.slice130 = this.state.slice46 & this.state.slice130;
        this.state.slice130 = this.state.slice66 ^ this.state.slice130;
        this.state.slice121 = this.state.slice130 ^ this.state.slice121;
        this.state.slice161 = this.state.slice121 | this.state.slice161;
        this.state.slice76 = this.state.slice76 & ~this.state.slice121;
        // slice130 is reused as slice121 | slice157 right after its old value went into slice121.
        // slice157 must still hold its incoming value here, since it is rewritten in the slice51
        // block.
        this.state.slice130 = this.state.slice121 | this.state.slice157;
        this.state.slice66 = this.state.slice54 & this.state.slice147;
        // The AND-NOT with slice46 zeroes bits where slice46 is 0, so in those bits the final
        // slice66 equals slice116. Where slice46 is 1, it becomes ~inner ^ slice116.
        this.state.slice66 = this.state.slice153 ^ this.state.slice66;
        this.state.slice66 = this.state.slice66 & ~this.state.slice38;
        this.state.slice66 = this.state.slice144 ^ this.state.slice66;
        this.state.slice66 = this.state.slice46 & ~this.state.slice66;
        this.state.slice66 = this.state.slice116 ^ this.state.slice66;
        // slice9 takes in the result. The block that follows splits slice9 against slice134,
        // slice115 and slice89 into many partial masks.
        this.state.slice9 = this.state.slice66 ^ this.state.slice9;
        // slice116 and slice144 both start from the slice9 & slice134 part with slice115 cleared.
        // Each is then reshaped differently further down.
        this.state.slice66 = this.state.slice9 & this.state.slice134;
        this.state.slice116 = this.state.slice66 & ~this.state.slice115;
        this.state.slice144 = this.state.slice66 & ~this.state.slice115;
        this.state.slice137 = this.state.slice66 ^ this.state.slice137;
        // By x ^ (x & ~m) = x & m, slice153 ends up as slice9 & ~slice134 & slice115. slice99
        // meanwhile takes that same part XORed with slice115.
        this.state.slice66 = this.state.slice9 & ~this.state.slice134;
        this.state.slice153 = this.state.slice66 & ~this.state.slice115;
        this.state.slice153 = this.state.slice66 ^ this.state.slice153;
        this.state.slice99 = this.state.slice66 ^ this.state.slice115;
        // slice89 splits slice99 into two parts. slice18 holds the bits where slice89 is 1 and
        // slice99 is 0; slice97 holds the bits where both are 1, before slice137 is XORed in.
        this.state.slice18 = this.state.slice89 & ~this.state.slice99;
        this.state.slice97 = this.state.slice89 & this.state.slice99;
        this.state.slice97 = this.state.slice137 ^ this.state.slice97;
        this.state.slice66 = this.state.slice66 & this.state.slice89;
        this.state.slice66 = this.state.slice153 ^ this.state.slice66;
        // slice153 is reused as slice134 ^ slice9. It is read both before and after slice151
        // absorbs it, and again in the final slice151 step of this block.
        this.state.slice153 = this.state.slice134 ^ this.state.slice9;
        this.state.slice137 = this.state.slice153 & ~this.state.slice89;
        this.state.slice151 = this.state.slice153 ^ this.state.slice151;
        this.state.slice111 = this.state.slice89 & this.state.slice151;
        this.state.slice64 = this.state.slice89 & ~this.state.slice151;
        this.state.slice64 = this.state.slice9 ^ this.state.slice64;
        this.state.slice74 = this.state.slice134 | this.state.slice9;
        // Since slice74 is slice134 | slice9, slice74 & ~slice9 reduces to slice134 & ~slice9.
        // With slice134 = 1 and slice9 = 0 the bit is 1; with slice9 = 1 it is 0.
        this.state.slice124 = this.state.slice74 & ~this.state.slice9;
        this.state.slice143 = this.state.slice89 | this.state.slice124;
        this.state.slice143 = this.state.slice99 ^ this.state.slice143;
        this.state.slice164 = this.state.slice124 ^ this.state.slice164;
        this.state.slice124 = this.state.slice164 & this.state.slice89;
        this.state.slice124 = this.state.slice9 ^ this.state.slice124;
        this.state.slice164 = this.state.slice164 & this.state.slice89;
        // slice116 here is the slice66 & ~slice115 copy taken at the start of this block. slice164
        // takes it in after slice89 has narrowed slice164.
        this.state.slice116 = this.state.slice74 ^ this.state.slice116;
        this.state.slice164 = this.state.slice116 ^ this.state.slice164;
        this.state.slice86 = this.state.slice74 ^ this.state.slice86;
        this.state.slice86 = this.state.slice86 & ~this.state.slice89;
        // slice116 is reassigned only after its previous value has gone into slice164. Wherever
        // slice89 is 1, the masked term drops out and slice116 equals slice151.
        this.state.slice116 = this.state.slice9 & ~this.state.slice115;
        this.state.slice116 = this.state.slice134 ^ this.state.slice116;
        this.state.slice116 = this.state.slice116 & ~this.state.slice89;
        this.state.slice116 = this.state.slice151 ^ this.state.slice116;
        // slice151 is overwritten with slice134 & ~slice9 right after the previous step read it.
        // The later steps split this value by slice115 and fold it into slice144, slice18,
        // slice111, slice137 and slice158.
        this.state.slice151 = this.state.slice134 & ~this.state.slice9;
        this.state.slice144 = this.state.slice151 ^ this.state.slice144;
        this.state.slice18 = this.state.slice144 ^ this.state.slice18;
        this.state.slice144 = this.state.slice151 & ~this.state.slice115;
        this.state.slice144 = this.state.slice74 ^ this.state.slice144;
        this.state.slice111 = this.state.slice144 ^ this.state.slice111;
        this.state.slice137 = this.state.slice144 ^ this.state.slice137;
        this.state.slice151 = this.state.slice151 & ~this.state.slice115;
        this.state.slice151 = this.state.slice9 ^ this.state.slice151;
        this.state.slice158 = this.state.slice151 ^ this.state.slice158;
        // The OR with slice89 makes bits where slice89 is 1 come out as ~slice153. Elsewhere,
        // because slice153 is slice134 ^ slice9, the result slice9 ^ slice115 ^ slice153
        // simplifies to slice134 ^ slice115.
        this.state.slice151 = this.state.slice9 ^ this.state.slice115;
        this.state.slice151 = this.state.slice89 | this.state.slice151;
        this.state.slice151 = this.state.slice153 ^ this.state.slice151;
        // slice94 still holds the slice62 & ~slice152 copy taken near the top, and slice96 still
        // holds the value built from slice78. The result completes slice67.
        this.state.slice94 = this.state.slice147 ^ this.state.slice94;
        this.state.slice94 = this.state.slice54 & this.state.slice94;
        this.state.slice94 = this.state.slice96 ^ this.state.slice94;
        this.state.slice67 = this.state.slice94 ^ this.state.slice67;
        // This is a selector like the slice6 one above. (slice126 ^ slice30) & ~slice38, XORed
        // back with slice126, gives slice126 where slice38 is 1 and slice30 where slice38 is 0; OR
        // with slice6 then forces slice6's bits to 1.
        this.state.slice94 = this.state.slice126 ^ this.state.slice30;
        this.state.slice94 = this.state.slice94 & ~this.state.slice38;
        this.state.slice94 = this.state.slice126 ^ this.state.slice94;
        this.state.slice94 = this.state.slice6 | this.state.slice94;
        this.state.slice126 = this.state.slice60 & ~this.state.slice30;
        this.state.slice65 = this.state.slice126 ^ this.state.slice65;
        this.state.slice65 = this.state.slice6 | this.state.slice65;
        // slice96 is rebuilt from slice126, slice163, slice6, slice14 and the finished slice139,
        // and is finally XORed with slice33. This value then drives the next block together with
        // slice41, slice57 and slice3.
        this.state.slice96 = this.state.slice126 & this.state.slice38;
        this.state.slice96 = this.state.slice163 ^ this.state.slice96;
        this.state.slice96 = this.state.slice6 | this.state.slice96;
        this.state.slice96 = this.state.slice126 ^ this.state.slice96;
        this.state.slice96 = this.state.slice14 & this.state.slice96;
        this.state.slice96 = this.state.slice139 ^ this.state.slice96;
        this.state.slice96 = this.state.slice96 ^ this.state.slice33;
        // slice164 keeps its value only where slice96 is 0, so wherever slice96 is 1 the result is
        // just slice137.
        this.state.slice164 = this.state.slice164 & ~this.state.slice96;
        this.state.slice164 = this.state.slice137 ^ this.state.slice164;
        // slice139 starts as slice57 & m, where m = slice96 & ~slice41. slice137 then becomes m ^
        // slice57 and flips slice13. slice158 is ORed with slice96.
        this.state.slice137 = this.state.slice96 & ~this.state.slice41;
        this.state.slice139 = this.state.slice57 & this.state.slice137;
        this.state.slice137 = this.state.slice137 ^ this.state.slice57;
        this.state.slice13 = this.state.slice137 ^ this.state.slice13;
        this.state.slice158 = this.state.slice158 | this.state.slice96;
        // slice137 is reused as slice41 | slice96. slice126, slice163 and slice147 take its parts
        // inside and outside slice57.
        this.state.slice137 = this.state.slice41 | this.state.slice96;
        this.state.slice126 = this.state.slice57 & ~this.state.slice137;
        this.state.slice126 = this.state.slice96 ^ this.state.slice126;
        this.state.slice126 = this.state.slice126 & this.state.slice3;
        this.state.slice163 = this.state.slice57 & this.state.slice137;
        this.state.slice147 = this.state.slice57 & ~this.state.slice137;
        // slice128 is read here as an input just before the next step reuses it. That reuse gives
        // (slice41 | slice96) & ~slice96 = slice41 & ~slice96: with slice41 = 1 and slice96 = 0
        // the bit is 1; with slice96 = 1 it is 0.
        this.state.slice153 = this.state.slice3 & ~this.state.slice147;
        this.state.slice153 = this.state.slice128 ^ this.state.slice153;
        this.state.slice128 = this.state.slice137 & ~this.state.slice96;
        this.state.slice144 = this.state.slice137 ^ this.state.slice57;
        this.state.slice74 = this.state.slice3 | this.state.slice144;
        this.state.slice131 = this.state.slice137 ^ this.state.slice131;
        this.state.slice126 = this.state.slice131 ^ this.state.slice126;
        // slice131 is reassigned to slice96 & slice41 only after its earlier value went into
        // slice126. slice96 & ~slice131 then equals slice96 & ~slice41, the mask m used a few
        // steps back.
        this.state.slice131 = this.state.slice96 & this.state.slice41;
        this.state.slice99 = this.state.slice3 | this.state.slice131;
        this.state.slice100 = this.state.slice131 ^ this.state.slice57;
        this.state.slice100 = this.state.slice100 ^ this.state.slice3;
        this.state.slice138 = this.state.slice96 & ~this.state.slice131;
        // slice139 held slice57 & m, so m ^ (slice57 & m) leaves m & ~slice57. For m = 1 and
        // slice57 = 1 this gives 0; for slice57 = 0 it gives 1.
        this.state.slice139 = this.state.slice138 ^ this.state.slice139;
        this.state.slice72 = this.state.slice138 ^ this.state.slice72;
        this.state.slice72 = this.state.slice3 | this.state.slice72;
        this.state.slice72 = this.state.slice57 ^ this.state.slice72;
        this.state.slice150 = this.state.slice138 ^ this.state.slice150;
        this.state.slice138 = this.state.slice3 & ~this.state.slice150;
        // slice106 holds slice41 ^ slice96 and serves as the split mask for slice163, slice155,
        // slice150 and finally itself. The self-update comes last so that the earlier steps see
        // the XOR.
        this.state.slice106 = this.state.slice41 ^ this.state.slice96;
        this.state.slice163 = this.state.slice106 ^ this.state.slice163;
        this.state.slice163 = this.state.slice3 | this.state.slice163;
        this.state.slice155 = this.state.slice57 & this.state.slice106;
        this.state.slice155 = this.state.slice131 ^ this.state.slice155;
        this.state.slice155 = this.state.slice155 & ~this.state.slice3;
        this.state.slice155 = this.state.slice150 ^ this.state.slice155;
        this.state.slice150 = this.state.slice57 & this.state.slice106;
        this.state.slice150 = this.state.slice128 ^ this.state.slice150;
        this.state.slice150 = this.state.slice3 & ~this.state.slice150;
        this.state.slice106 = this.state.slice57 & ~this.state.slice106;
        this.state.slice106 = this.state.slice137 ^ this.state.slice106;
        this.state.slice106 = this.state.slice3 | this.state.slice106;
        this.state.slice106 = this.state.slice147 ^ this.state.slice106;
        // slice79 takes in slice96 first, and then flips slice163 and slice127. Both of those read
        // the updated slice79.
        this.state.slice79 = this.state.slice96 ^ this.state.slice79;
        this.state.slice163 = this.state.slice79 ^ this.state.slice163;
        this.state.slice127 = this.state.slice79 ^ this.state.slice127;
        // Each pair here keeps a value only where slice96 is 0 and then XORs in a second value.
        // Wherever slice96 is 1, slice18, slice64 and slice111 therefore reduce to slice97,
        // slice151 and slice116. slice64 must read slice151 before slice151 is reassigned.
        this.state.slice124 = this.state.slice96 | this.state.slice124;
        this.state.slice124 = this.state.slice66 ^ this.state.slice124;
        this.state.slice66 = this.state.slice3 & ~this.state.slice96;
        this.state.slice66 = this.state.slice139 ^ this.state.slice66;
        this.state.slice18 = this.state.slice18 & ~this.state.slice96;
        this.state.slice18 = this.state.slice97 ^ this.state.slice18;
        this.state.slice64 = this.state.slice64 & ~this.state.slice96;
        this.state.slice64 = this.state.slice151 ^ this.state.slice64;
        // slice57 & ~slice96 XOR slice96 joins two parts that never overlap, so the result equals
        // slice96 | slice57. It then flips slice150 before the OR with slice3.
        this.state.slice151 = this.state.slice57 & ~this.state.slice96;
        this.state.slice151 = this.state.slice96 ^ this.state.slice151;
        this.state.slice150 = this.state.slice151 ^ this.state.slice150;
        this.state.slice151 = this.state.slice3 | this.state.slice151;
        this.state.slice111 = this.state.slice111 & ~this.state.slice96;
        this.state.slice111 = this.state.slice116 ^ this.state.slice111;
        this.state.slice86 = this.state.slice96 | this.state.slice86;
        this.state.slice86 = this.state.slice143 ^ this.state.slice86;
        // slice59 is read as an input on the first step and overwritten with a masked result on
        // the second. Its incoming value survives only inside slice143 and slice71.
        this.state.slice143 = this.state.slice75 & ~this.state.slice30;
        this.state.slice143 = this.state.slice59 ^ this.state.slice143;
        this.state.slice59 = this.state.slice143 & this.state.slice38;
        this.state.slice71 = this.state.slice143 ^ this.state.slice71;
        this.state.slice143 = this.state.slice108 & ~this.state.slice30;
        this.state.slice143 = this.state.slice160 ^ this.state.slice143;
        this.state.slice59 = this.state.slice143 ^ this.state.slice59;
        this.state.slice59 = this.state.slice6 | this.state.slice59;
        // slice75 still holds its incoming value, read at the top of this group; this is where it
        // is first overwritten. slice108 is also still the incoming value, and is only replaced in
        // the slice55 chain.
        this.state.slice75 = this.state.slice75 & ~this.state.slice30;
        this.state.slice75 = this.state.slice108 ^ this.state.slice75;
        this.state.slice75 = this.state.slice75 & this.state.slice38;
        // slice160 is replaced by slice30 ^ slice62 only after its last use as an input. slice162
        // and slice87 still hold the masks built from slice97 and slice54 in the slice30 block.
        this.state.slice160 = this.state.slice30 ^ this.state.slice62;
        this.state.slice162 = this.state.slice160 ^ this.state.slice162;
        this.state.slice141 = this.state.slice162 ^ this.state.slice141;
        this.state.slice87 = this.state.slice160 ^ this.state.slice87;
        this.state.slice114 = this.state.slice87 ^ this.state.slice114;
        // slice46 gates again. Where slice46 is 0, slice114 becomes slice67; where it is 1, it
        // becomes ~(slice87 ^ slice114) ^ slice67. slice11 then takes in the result.
        this.state.slice114 = this.state.slice46 & ~this.state.slice114;
        this.state.slice114 = this.state.slice67 ^ this.state.slice114;
        this.state.slice11 = this.state.slice114 ^ this.state.slice11;
        // slice30 | slice60 is taken three times in this method under different fields. Neither
        // word changes in between, so each copy holds the same mask.
        this.state.slice114 = this.state.slice30 | this.state.slice60;
        this.state.slice114 = this.state.slice92 ^ this.state.slice114;
        this.state.slice69 = this.state.slice114 ^ this.state.slice69;
        this.state.slice75 = this.state.slice114 ^ this.state.slice75;
        this.state.slice59 = this.state.slice75 ^ this.state.slice59;
        this.state.slice75 = this.state.slice30 | this.state.slice60;
        // After the AND-NOT with slice38, OR with slice6 and XOR with slice69, bits where slice6
        // is 1 hold ~slice69. slice14 then keeps only the bits where that result is 0.
        this.state.slice75 = this.state.slice22 ^ this.state.slice75;
        this.state.slice75 = this.state.slice75 & ~this.state.slice38;
        this.state.slice75 = this.state.slice6 | this.state.slice75;
        this.state.slice75 = this.state.slice69 ^ this.state.slice75;
        this.state.slice75 = this.state.slice14 & ~this.state.slice75;
        // slice69 is rebuilt and flips slice94. slice94 then flips slice78, which still holds the
        // slice14-gated selection from the start, and that value flips slice29.
        this.state.slice69 = this.state.slice30 | this.state.slice108;
        this.state.slice69 = this.state.slice38 & this.state.slice69;
        this.state.slice69 = this.state.slice143 ^ this.state.slice69;
        this.state.slice94 = this.state.slice69 ^ this.state.slice94;
        this.state.slice78 = this.state.slice94 ^ this.state.slice78;
        this.state.slice29 = this.state.slice78 ^ this.state.slice29;
        // slice78 becomes slice45 ^ slice29 using the freshly updated slice29. Later steps in the
        // slice53 block read it under that meaning.
        this.state.slice78 = this.state.slice45 ^ this.state.slice29;
        this.state.slice95 = this.state.slice29 | this.state.slice95;
        this.state.slice95 = this.state.slice73 ^ this.state.slice95;
        // Both steps read the same old slice95: the first keeps the bits where slice121 is 0, the
        // second the bits where slice121 is 1 and slice95 is 0. The two parts never overlap. For
        // example old slice95 = 1 and slice121 = 0 gives 1 and 0. Each part is XORed with slice113
        // before flipping slice34 or slice149.
        this.state.slice73 = this.state.slice95 & ~this.state.slice121;
        this.state.slice95 = this.state.slice121 & ~this.state.slice95;
        this.state.slice113 = this.state.slice113 & ~this.state.slice29;
        this.state.slice113 = this.state.slice110 ^ this.state.slice113;
        this.state.slice73 = this.state.slice113 ^ this.state.slice73;
        this.state.slice34 = this.state.slice73 ^ this.state.slice34;
        this.state.slice95 = this.state.slice113 ^ this.state.slice95;
        this.state.slice149 = this.state.slice95 ^ this.state.slice149;
        // The same split as for slice95 is applied to slice145 against slice121. The first half
        // feeds slice85 and the second slice145, and the slice107 steps below flip both.
        this.state.slice145 = this.state.slice145 & ~this.state.slice29;
        this.state.slice145 = this.state.slice85 ^ this.state.slice145;
        this.state.slice85 = this.state.slice145 & ~this.state.slice121;
        this.state.slice145 = this.state.slice121 & ~this.state.slice145;
        // slice95 = slice45 & ~slice29 seeds slice113 and slice73. These two are identical here
        // but are changed differently far down in the slice53 block.
        this.state.slice95 = this.state.slice45 & ~this.state.slice29;
        this.state.slice113 = this.state.slice95 & ~this.state.slice37;
        this.state.slice73 = this.state.slice95 & ~this.state.slice37;
        this.state.slice110 = this.state.slice45 & this.state.slice29;
        // Since slice110 is slice45 & slice29, slice29 & ~slice110 reduces to slice29 & ~slice45.
        // For slice29 = 1 and slice45 = 1 this is 0.
        this.state.slice94 = this.state.slice29 & ~this.state.slice110;
        this.state.slice69 = this.state.slice37 | this.state.slice94;
        // (slice29 | slice45) & ~slice29 reduces to slice45 & ~slice29. The OR adds nothing to the
        // bits that the AND-NOT then clears.
        this.state.slice143 = this.state.slice29 | this.state.slice45;
        this.state.slice143 = this.state.slice143 & ~this.state.slice29;
        // The same slice107 value flips both halves of the slice121 split. The halves in turn flip
        // slice62 and slice52, so slice62 differs from here on.
        this.state.slice107 = this.state.slice29 | this.state.slice107;
        this.state.slice107 = this.state.slice120 ^ this.state.slice107;
        this.state.slice85 = this.state.slice107 ^ this.state.slice85;
        this.state.slice62 = this.state.slice85 ^ this.state.slice62;
        this.state.slice145 = this.state.slice107 ^ this.state.slice145;
        this.state.slice52 = this.state.slice145 ^ this.state.slice52;
        this.state.slice145 = this.state.slice29 & ~this.state.slice45;
        // slice122 is flipped by slice30 and used once, then overwritten in the slice61 block. The
        // chain uses slice152 and slice141 as finished in the slice30 block and ends by flipping
        // slice61.
        this.state.slice122 = this.state.slice30 ^ this.state.slice122;
        this.state.slice68 = this.state.slice122 ^ this.state.slice68;
        this.state.slice68 = this.state.slice68 & ~this.state.slice38;
        this.state.slice68 = this.state.slice152 ^ this.state.slice68;
        this.state.slice68 = this.state.slice46 & this.state.slice68;
        this.state.slice68 = this.state.slice141 ^ this.state.slice68;
        this.state.slice61 = this.state.slice68 ^ this.state.slice61;
        this.state.slice68 = this.state.slice31 | this.state.slice61;
        this.state.slice141 = this.state.slice15 & ~this.state.slice61;
        this.state.slice152 = this.state.slice15 & ~this.state.slice61;
        this.state.slice122 = this.state.slice15 & this.state.slice61;
        this.state.slice122 = this.state.slice31 & ~this.state.slice122;
        this.state.slice133 = this.state.slice61 ^ this.state.slice133;
        // slice107 is slice61 & ~slice23, so slice61 & ~slice107 reduces to slice61 & slice23. For
        // slice61 = 1 and slice23 = 0, slice107 is 1 and slice120 is 0.
        this.state.slice107 = this.state.slice61 & ~this.state.slice23;
        this.state.slice85 = this.state.slice15 & this.state.slice107;
        this.state.slice120 = this.state.slice61 & ~this.state.slice107;
        this.state.slice114 = this.state.slice31 & ~this.state.slice120;
        this.state.slice92 = this.state.slice15 & ~this.state.slice107;
        this.state.slice92 = this.state.slice107 ^ this.state.slice92;
        this.state.slice67 = this.state.slice61 & this.state.slice23;
        this.state.slice87 = this.state.slice67 ^ this.state.slice15;
        this.state.slice68 = this.state.slice87 ^ this.state.slice68;
        this.state.slice87 = this.state.slice87 & this.state.slice31;
        // slice15 & slice61 and slice15 & ~slice61 are each taken several times into different
        // fields, because each copy is reshaped differently right after.
        this.state.slice160 = this.state.slice15 & this.state.slice61;
        this.state.slice162 = this.state.slice15 & ~this.state.slice61;
        this.state.slice162 = this.state.slice162 & this.state.slice31;
        this.state.slice162 = this.state.slice140 ^ this.state.slice162;
        // slice7 & ~x keeps slice7 only where x is 0. In this block slice7 and slice39 gate many
        // intermediates before they are combined.
        this.state.slice162 = this.state.slice7 & ~this.state.slice162;
        this.state.slice140 = this.state.slice15 & ~this.state.slice61;
        this.state.slice140 = this.state.slice107 ^ this.state.slice140;
        this.state.slice107 = this.state.slice15 & this.state.slice61;
        this.state.slice107 = this.state.slice67 ^ this.state.slice107;
        this.state.slice116 = this.state.slice107 & this.state.slice31;
        // x & ~slice31 XOR x leaves x & slice31. This is the same value as slice116 one step
        // earlier; slice97 then goes on through slice7 and slice39.
        this.state.slice97 = this.state.slice107 & ~this.state.slice31;
        this.state.slice97 = this.state.slice107 ^ this.state.slice97;
        this.state.slice97 = this.state.slice7 & this.state.slice97;
        this.state.slice97 = this.state.slice39 | this.state.slice97;
        this.state.slice107 = this.state.slice15 & this.state.slice61;
        this.state.slice139 = this.state.slice15 & ~this.state.slice61;
        this.state.slice139 = this.state.slice67 ^ this.state.slice139;
        this.state.slice139 = this.state.slice139 & this.state.slice31;
        this.state.slice139 = this.state.slice133 ^ this.state.slice139;
        this.state.slice139 = this.state.slice7 & this.state.slice139;
        // slice133 is reused first as slice23 ^ slice61 and later as slice23 & ~slice61. Each
        // meaning is read only before the next reassignment.
        this.state.slice133 = this.state.slice23 ^ this.state.slice61;
        this.state.slice107 = this.state.slice133 ^ this.state.slice107;
        this.state.slice107 = this.state.slice107 & ~this.state.slice31;
        this.state.slice107 = this.state.slice140 ^ this.state.slice107;
        this.state.slice67 = this.state.slice15 & ~this.state.slice133;
        this.state.slice67 = this.state.slice67 & this.state.slice31;
        this.state.slice141 = this.state.slice133 ^ this.state.slice141;
        this.state.slice116 = this.state.slice141 ^ this.state.slice116;
        this.state.slice116 = this.state.slice7 & this.state.slice116;
        this.state.slice116 = this.state.slice68 ^ this.state.slice116;
        this.state.slice87 = this.state.slice133 ^ this.state.slice87;
        this.state.slice136 = this.state.slice87 ^ this.state.slice136;
        this.state.slice87 = this.state.slice61 & ~this.state.slice110;
        this.state.slice133 = this.state.slice23 & ~this.state.slice61;
        this.state.slice68 = this.state.slice31 & ~this.state.slice133;
        this.state.slice68 = this.state.slice140 ^ this.state.slice68;
        this.state.slice68 = this.state.slice7 & this.state.slice68;
        this.state.slice152 = this.state.slice133 ^ this.state.slice152;
        this.state.slice140 = this.state.slice31 & ~this.state.slice152;
        this.state.slice140 = this.state.slice120 ^ this.state.slice140;
        this.state.slice68 = this.state.slice140 ^ this.state.slice68;
        this.state.slice68 = this.state.slice68 & ~this.state.slice39;
        this.state.slice68 = this.state.slice116 ^ this.state.slice68;
        this.state.slice50 = this.state.slice68 ^ this.state.slice50;
        this.state.slice152 = this.state.slice31 & ~this.state.slice152;
        this.state.slice152 = this.state.slice92 ^ this.state.slice152;
        this.state.slice162 = this.state.slice152 ^ this.state.slice162;
        // With slice133 as slice23 & ~slice61, slice133 | slice61 equals slice23 | slice61. For
        // slice23 = 0 and slice61 = 1 the result is 1.
        this.state.slice152 = this.state.slice133 | this.state.slice61;
        this.state.slice160 = this.state.slice152 ^ this.state.slice160;
        this.state.slice122 = this.state.slice160 ^ this.state.slice122;
        this.state.slice122 = this.state.slice7 & this.state.slice122;
        this.state.slice122 = this.state.slice114 ^ this.state.slice122;
        this.state.slice122 = this.state.slice122 | this.state.slice39;
        this.state.slice122 = this.state.slice136 ^ this.state.slice122;
        // The finished slice122 is also flipped by slice28. It is read in this form when slice6 is
        // combined with it in the slice35 block.
        this.state.slice122 = this.state.slice122 ^ this.state.slice28;
        this.state.slice85 = this.state.slice152 ^ this.state.slice85;
        this.state.slice67 = this.state.slice85 ^ this.state.slice67;
        this.state.slice139 = this.state.slice67 ^ this.state.slice139;
        this.state.slice139 = this.state.slice139 & ~this.state.slice39;
        this.state.slice139 = this.state.slice162 ^ this.state.slice139;
        // slice54 is flipped here. Every later read, such as the masks against slice0 in the
        // slice49 block, sees the flipped value, not the one used in the slice30 block.
        this.state.slice54 = this.state.slice139 ^ this.state.slice54;
        this.state.slice139 = this.state.slice15 & this.state.slice133;
        this.state.slice139 = this.state.slice133 ^ this.state.slice139;
        this.state.slice139 = this.state.slice7 & ~this.state.slice139;
        this.state.slice139 = this.state.slice107 ^ this.state.slice139;
        this.state.slice97 = this.state.slice139 ^ this.state.slice97;
        this.state.slice32 = this.state.slice97 ^ this.state.slice32;
        // slice108 was read as an input in the slice59 and slice69 chains; only now is it rebuilt.
        // The result flips slice75, which in turn flips slice55.
        this.state.slice108 = this.state.slice108 & ~this.state.slice30;
        this.state.slice108 = this.state.slice60 ^ this.state.slice108;
        this.state.slice108 = this.state.slice108 & this.state.slice38;
        this.state.slice108 = this.state.slice6 | this.state.slice108;
        this.state.slice108 = this.state.slice71 ^ this.state.slice108;
        this.state.slice75 = this.state.slice108 ^ this.state.slice75;
        this.state.slice55 = this.state.slice75 ^ this.state.slice55;
        // slice48 keeps its bits only where the new slice55 is 0, and slice91 keeps slice55 only
        // where old slice91 is 0. Both read slice55 after its update.
        this.state.slice48 = this.state.slice48 & ~this.state.slice55;
        this.state.slice91 = this.state.slice55 & ~this.state.slice91;
        this.state.slice75 = this.state.slice30 | this.state.slice60;
        this.state.slice75 = this.state.slice38 & ~this.state.slice75;
        this.state.slice65 = this.state.slice75 ^ this.state.slice65;
        this.state.slice65 = this.state.slice14 & this.state.slice65;
        this.state.slice65 = this.state.slice59 ^ this.state.slice65;
        this.state.slice51 = this.state.slice65 ^ this.state.slice51;
        this.state.slice142 = this.state.slice51 ^ this.state.slice142;
        // slice65 is taken from slice5 | slice51 before widening. slice59 ORs in slice27 and
        // slice121 as well, so it is 1 wherever any of the four is 1.
        this.state.slice65 = this.state.slice5 | this.state.slice51;
        this.state.slice59 = this.state.slice27 | this.state.slice65;
        this.state.slice59 = this.state.slice121 | this.state.slice59;
        this.state.slice65 = this.state.slice27 | this.state.slice65;
        // slice75 is slice51 & ~slice5, and slice51 & ~slice75 then reduces to slice51 & slice5.
        // For slice51 = 1 and slice5 = 1, slice75 = 0 and slice139 = 1.
        this.state.slice75 = this.state.slice51 & ~this.state.slice5;
        this.state.slice108 = this.state.slice75 & ~this.state.slice27;
        this.state.slice71 = this.state.slice75 & ~this.state.slice121;
        this.state.slice97 = this.state.slice75 ^ this.state.slice27;
        this.state.slice97 = this.state.slice97 ^ this.state.slice121;
        this.state.slice139 = this.state.slice51 & ~this.state.slice75;
        this.state.slice107 = this.state.slice121 | this.state.slice139;
        this.state.slice107 = this.state.slice51 ^ this.state.slice107;
        this.state.slice133 = this.state.slice139 ^ this.state.slice27;
        this.state.slice133 = this.state.slice133 & ~this.state.slice121;
        this.state.slice133 = this.state.slice157 ^ this.state.slice133;
        this.state.slice65 = this.state.slice139 ^ this.state.slice65;
        this.state.slice65 = this.state.slice65 & ~this.state.slice121;
        this.state.slice65 = this.state.slice51 ^ this.state.slice65;
        // slice76 still holds its old bits with slice121 cleared, from the slice9 block. slice157
        // is flipped into it as slice27 | slice75 before slice157 is reused.
        this.state.slice139 = this.state.slice75 & ~this.state.slice27;
        this.state.slice157 = this.state.slice27 | this.state.slice75;
        this.state.slice76 = this.state.slice157 ^ this.state.slice76;
        this.state.slice157 = this.state.slice51 & ~this.state.slice27;
        this.state.slice162 = this.state.slice51 & this.state.slice5;
        this.state.slice67 = this.state.slice5 ^ this.state.slice51;
        this.state.slice85 = this.state.slice67 & ~this.state.slice27;
        this.state.slice85 = this.state.slice162 ^ this.state.slice85;
        this.state.slice161 = this.state.slice85 ^ this.state.slice161;
        this.state.slice85 = this.state.slice67 & ~this.state.slice27;
        this.state.slice85 = this.state.slice75 ^ this.state.slice85;
        this.state.slice157 = this.state.slice67 ^ this.state.slice157;
        this.state.slice157 = this.state.slice121 | this.state.slice157;
        // slice75 is reassigned to slice5 & ~slice51 after all uses of its earlier meaning. ORing
        // it with slice51 then gives slice5 | slice51.
        this.state.slice75 = this.state.slice5 & ~this.state.slice51;
        this.state.slice162 = this.state.slice27 | this.state.slice75;
        this.state.slice162 = this.state.slice67 ^ this.state.slice162;
        this.state.slice157 = this.state.slice162 ^ this.state.slice157;
        this.state.slice162 = this.state.slice27 | this.state.slice75;
        this.state.slice162 = this.state.slice5 ^ this.state.slice162;
        this.state.slice152 = this.state.slice121 | this.state.slice162;
        this.state.slice71 = this.state.slice162 ^ this.state.slice71;
        // slice162 & ~slice27 is taken three times. Each copy is finished differently into
        // slice130 and slice59, into slice152, and into slice136.
        this.state.slice162 = this.state.slice75 | this.state.slice51;
        this.state.slice136 = this.state.slice162 & ~this.state.slice27;
        this.state.slice130 = this.state.slice136 ^ this.state.slice130;
        this.state.slice59 = this.state.slice136 ^ this.state.slice59;
        this.state.slice136 = this.state.slice162 & ~this.state.slice27;
        this.state.slice136 = this.state.slice51 ^ this.state.slice136;
        this.state.slice152 = this.state.slice136 ^ this.state.slice152;
        this.state.slice136 = this.state.slice162 & ~this.state.slice27;
        this.state.slice136 = this.state.slice67 ^ this.state.slice136;
        this.state.slice136 = this.state.slice121 | this.state.slice136;
        this.state.slice139 = this.state.slice162 ^ this.state.slice139;
        this.state.slice136 = this.state.slice139 ^ this.state.slice136;
        this.state.slice139 = this.state.slice75 & ~this.state.slice27;
        this.state.slice139 = this.state.slice67 ^ this.state.slice139;
        this.state.slice139 = this.state.slice121 | this.state.slice139;
        this.state.slice139 = this.state.slice142 ^ this.state.slice139;
        this.state.slice108 = this.state.slice75 ^ this.state.slice108;
        this.state.slice108 = this.state.slice108 ^ this.state.slice121;
        // Each of the first three steps keeps its left word only where its right word is 0. With
        // slice17 = 1 and slice1 = 0, slice1 becomes 1; with old slice25 = 0, slice25 becomes 1;
        // with slice33 = 1, slice25 becomes 0.
        this.state.slice1 = this.state.slice17 & ~this.state.slice1;
        this.state.slice25 = this.state.slice1 & ~this.state.slice25;
        this.state.slice25 = this.state.slice33 & ~this.state.slice25;
        this.state.slice80 = this.state.slice25 ^ this.state.slice80;
        this.state.slice80 = this.state.slice80 | this.state.slice63;
        this.state.slice80 = this.state.slice103 ^ this.state.slice80;
        this.state.slice12 = this.state.slice80 ^ this.state.slice12;
        // slice12 is now final for this block and is split against slice4, slice146, slice112,
        // slice20, slice104 and slice129. slice36 and slice28 then mask the parts.
        this.state.slice80 = this.state.slice12 & ~this.state.slice101;
        this.state.slice80 = this.state.slice80 & ~this.state.slice36;
        this.state.slice103 = this.state.slice12 & this.state.slice4;
        this.state.slice103 = this.state.slice20 ^ this.state.slice103;
        this.state.slice25 = this.state.slice4 ^ this.state.slice12;
        // slice12 & ~slice112 XOR slice112 joins parts that never overlap, giving slice12 |
        // slice112 before the OR with slice36.
        this.state.slice33 = this.state.slice12 & ~this.state.slice112;
        this.state.slice33 = this.state.slice112 ^ this.state.slice33;
        this.state.slice33 = this.state.slice33 | this.state.slice36;
        this.state.slice1 = this.state.slice12 & this.state.slice4;
        this.state.slice1 = this.state.slice70 ^ this.state.slice1;
        // slice146 is read here and in two later masks before it is overwritten near the end of
        // this block. Moving that overwrite earlier would change slice70, slice1 and slice129.
        this.state.slice70 = this.state.slice12 & ~this.state.slice146;
        this.state.slice70 = this.state.slice112 ^ this.state.slice70;
        this.state.slice17 = this.state.slice70 | this.state.slice36;
        this.state.slice17 = this.state.slice25 ^ this.state.slice17;
        this.state.slice70 = this.state.slice70 | this.state.slice36;
        this.state.slice70 = this.state.slice1 ^ this.state.slice70;
        this.state.slice70 = this.state.slice28 | this.state.slice70;
        this.state.slice1 = this.state.slice12 & ~this.state.slice20;
        this.state.slice1 = this.state.slice98 ^ this.state.slice1;
        this.state.slice33 = this.state.slice1 ^ this.state.slice33;
        // slice104 keeps slice12's bits only where its own old bits are set, then ORs in slice36.
        // It is XORed into slice70 once complete.
        this.state.slice104 = this.state.slice12 & this.state.slice104;
        this.state.slice104 = this.state.slice36 | this.state.slice104;
        this.state.slice1 = this.state.slice12 & ~this.state.slice4;
        this.state.slice1 = this.state.slice146 ^ this.state.slice1;
        this.state.slice104 = this.state.slice1 ^ this.state.slice104;
        this.state.slice70 = this.state.slice104 ^ this.state.slice70;
        this.state.slice129 = this.state.slice12 & ~this.state.slice129;
        this.state.slice129 = this.state.slice101 ^ this.state.slice129;
        this.state.slice80 = this.state.slice129 ^ this.state.slice80;
        this.state.slice129 = this.state.slice12 & ~this.state.slice146;
        this.state.slice129 = this.state.slice129 & ~this.state.slice36;
        this.state.slice129 = this.state.slice103 ^ this.state.slice129;
        this.state.slice129 = this.state.slice129 & ~this.state.slice28;
        this.state.slice129 = this.state.slice17 ^ this.state.slice129;
        this.state.slice146 = this.state.slice12 & this.state.slice146;
        this.state.slice146 = this.state.slice112 ^ this.state.slice146;
        this.state.slice77 = this.state.slice146 ^ this.state.slice77;
        this.state.slice77 = this.state.slice28 | this.state.slice77;
        this.state.slice77 = this.state.slice33 ^ this.state.slice77;
        // slice58 & ~slice77 and, later in the slice53 step, slice77 & ~slice58 are the two parts
        // of slice58 ^ slice77 that never overlap, each XORed with slice70. For slice58 = 1 and
        // slice77 = 0 only this first part is 1.
        this.state.slice33 = this.state.slice58 & ~this.state.slice77;
        this.state.slice33 = this.state.slice70 ^ this.state.slice33;
        this.state.slice63 = this.state.slice33 ^ this.state.slice63;
        // slice33 is slice31 & ~slice63, so slice31 & ~slice33 reduces to slice31 & slice63, which
        // is the value slice101 takes a few steps on.
        this.state.slice33 = this.state.slice31 & ~this.state.slice63;
        this.state.slice112 = this.state.slice39 & ~this.state.slice33;
        this.state.slice17 = this.state.slice33 ^ this.state.slice39;
        this.state.slice17 = this.state.slice17 & ~this.state.slice55;
        this.state.slice103 = this.state.slice39 & this.state.slice33;
        this.state.slice103 = this.state.slice103 & ~this.state.slice55;
        this.state.slice103 = this.state.slice33 ^ this.state.slice103;
        this.state.slice101 = this.state.slice31 & ~this.state.slice33;
        // slice39 & ~x XOR x is slice39 | x, so slice104 becomes slice39 | slice101. slice101 then
        // reuses itself as slice39 & ~slice101, ORed with slice55.
        this.state.slice104 = this.state.slice39 & ~this.state.slice101;
        this.state.slice104 = this.state.slice101 ^ this.state.slice104;
        this.state.slice101 = this.state.slice39 & ~this.state.slice101;
        this.state.slice101 = this.state.slice55 | this.state.slice101;
        this.state.slice1 = this.state.slice39 & ~this.state.slice33;
        // slice98 changes meaning several times: first slice63 ^ slice31, then a slice39-masked
        // form that flips slice48, then a form built from slice63 & slice31. Each is read before
        // the next assignment.
        this.state.slice98 = this.state.slice63 ^ this.state.slice31;
        this.state.slice25 = this.state.slice39 & this.state.slice98;
        this.state.slice25 = this.state.slice33 ^ this.state.slice25;
        this.state.slice142 = this.state.slice39 & this.state.slice98;
        this.state.slice67 = this.state.slice98 ^ this.state.slice39;
        this.state.slice67 = this.state.slice67 & ~this.state.slice55;
        this.state.slice112 = this.state.slice98 ^ this.state.slice112;
        this.state.slice101 = this.state.slice112 ^ this.state.slice101;
        this.state.slice98 = this.state.slice39 & ~this.state.slice98;
        this.state.slice98 = this.state.slice33 ^ this.state.slice98;
        this.state.slice48 = this.state.slice98 ^ this.state.slice48;
        this.state.slice48 = this.state.slice47 & ~this.state.slice48;
        this.state.slice98 = this.state.slice63 & this.state.slice31;
        this.state.slice98 = this.state.slice39 & this.state.slice98;
        this.state.slice98 = this.state.slice31 ^ this.state.slice98;
        this.state.slice98 = this.state.slice55 | this.state.slice98;
        this.state.slice33 = this.state.slice39 & ~this.state.slice63;
        this.state.slice98 = this.state.slice33 ^ this.state.slice98;
        // slice124 keeps bits only where slice63 is 0 before slice64 is XORed in, and slice12
        // takes in the result. slice164 is gated by slice63 in the same way before it flips
        // slice30.
        this.state.slice124 = this.state.slice63 & ~this.state.slice124;
        this.state.slice124 = this.state.slice64 ^ this.state.slice124;
        this.state.slice12 = this.state.slice124 ^ this.state.slice12;
        this.state.slice164 = this.state.slice164 & ~this.state.slice63;
        this.state.slice164 = this.state.slice86 ^ this.state.slice164;
        // slice30 is flipped here. Every earlier step in this method used its previous value, and
        // the masks against slice60 and slice22 further down use this new one.
        this.state.slice30 = this.state.slice164 ^ this.state.slice30;
        this.state.slice164 = this.state.slice63 | this.state.slice31;
        this.state.slice118 = this.state.slice164 ^ this.state.slice118;
        this.state.slice124 = this.state.slice55 & ~this.state.slice118;
        this.state.slice124 = this.state.slice104 ^ this.state.slice124;
        this.state.slice124 = this.state.slice47 & ~this.state.slice124;
        this.state.slice118 = this.state.slice55 | this.state.slice118;
        this.state.slice64 = this.state.slice55 & ~this.state.slice164;
        this.state.slice64 = this.state.slice112 ^ this.state.slice64;
        this.state.slice64 = this.state.slice47 & this.state.slice64;
        this.state.slice112 = this.state.slice39 & this.state.slice63;
        // slice111 and slice164 both read slice86 from the slice96 block before slice86 is reused
        // as slice34 ^ slice26.
        this.state.slice111 = this.state.slice63 & ~this.state.slice111;
        this.state.slice111 = this.state.slice86 ^ this.state.slice111;
        this.state.slice26 = this.state.slice111 ^ this.state.slice26;
        // Once slice26 is updated, these steps take its parts against slice34: XOR, AND and both
        // AND-NOTs. slice114 and slice92 both end up as slice26 | slice34, because ORing in
        // slice34 & ~slice26 adds exactly slice34's bits.
        this.state.slice111 = this.state.slice50 & this.state.slice26;
        this.state.slice86 = this.state.slice34 ^ this.state.slice26;
        this.state.slice33 = this.state.slice34 & this.state.slice26;
        this.state.slice162 = this.state.slice34 & ~this.state.slice26;
        this.state.slice114 = this.state.slice26 | this.state.slice162;
        this.state.slice160 = this.state.slice26 & ~this.state.slice34;
        this.state.slice92 = this.state.slice26 | this.state.slice34;
        this.state.slice68 = this.state.slice39 & ~this.state.slice63;
        this.state.slice68 = this.state.slice63 ^ this.state.slice68;
        this.state.slice116 = this.state.slice68 & ~this.state.slice55;
        this.state.slice158 = this.state.slice63 & this.state.slice158;
        this.state.slice158 = this.state.slice18 ^ this.state.slice158;
        this.state.slice40 = this.state.slice158 ^ this.state.slice40;
        // slice91 and slice67 still hold their gated values from the slice55 steps. Each is
        // flipped by the updated slice123 before slice47 gates slice67.
        this.state.slice123 = this.state.slice63 ^ this.state.slice123;
        this.state.slice91 = this.state.slice123 ^ this.state.slice91;
        this.state.slice67 = this.state.slice123 ^ this.state.slice67;
        this.state.slice67 = this.state.slice47 & this.state.slice67;
        this.state.slice67 = this.state.slice91 ^ this.state.slice67;
        // slice91 is reassigned to slice63 & ~slice31 after its earlier use. slice142 still holds
        // slice39 & (slice63 ^ slice31) when slice91 is folded into it.
        this.state.slice91 = this.state.slice63 & ~this.state.slice31;
        this.state.slice142 = this.state.slice91 ^ this.state.slice142;
        this.state.slice17 = this.state.slice142 ^ this.state.slice17;
        this.state.slice48 = this.state.slice17 ^ this.state.slice48;
        this.state.slice125 = this.state.slice91 ^ this.state.slice125;
        this.state.slice125 = this.state.slice125 & ~this.state.slice55;
        this.state.slice125 = this.state.slice25 ^ this.state.slice125;
        this.state.slice125 = this.state.slice47 & this.state.slice125;
        this.state.slice125 = this.state.slice103 ^ this.state.slice125;
        // OR with slice89 sets every bit where slice89 is 1. After the XOR with slice112, those
        // bits hold ~slice112 and the rest hold slice112 ^ slice125, which then flips slice8.
        this.state.slice125 = this.state.slice89 | this.state.slice125;
        this.state.slice112 = this.state.slice91 ^ this.state.slice112;
        this.state.slice112 = this.state.slice47 & ~this.state.slice112;
        this.state.slice112 = this.state.slice101 ^ this.state.slice112;
        this.state.slice125 = this.state.slice112 ^ this.state.slice125;
        this.state.slice8 = this.state.slice125 ^ this.state.slice8;
        this.state.slice125 = this.state.slice39 & this.state.slice91;
        this.state.slice125 = this.state.slice91 ^ this.state.slice125;
        this.state.slice125 = this.state.slice125 & ~this.state.slice55;
        this.state.slice125 = this.state.slice164 ^ this.state.slice125;
        this.state.slice124 = this.state.slice125 ^ this.state.slice124;
        this.state.slice124 = this.state.slice124 & ~this.state.slice89;
        this.state.slice124 = this.state.slice48 ^ this.state.slice124;
        this.state.slice124 = this.state.slice124 ^ this.state.slice58;
        // slice1 and slice116 are combined into slice64, which is read later in the slice118
        // chain. slice116 is then rebuilt and ends by flipping slice60.
        this.state.slice1 = this.state.slice91 ^ this.state.slice1;
        this.state.slice116 = this.state.slice1 ^ this.state.slice116;
        this.state.slice64 = this.state.slice116 ^ this.state.slice64;
        this.state.slice91 = this.state.slice31 | this.state.slice91;
        this.state.slice116 = this.state.slice91 ^ this.state.slice39;
        this.state.slice116 = this.state.slice116 & ~this.state.slice55;
        this.state.slice116 = this.state.slice68 ^ this.state.slice116;
        this.state.slice116 = this.state.slice47 & ~this.state.slice116;
        this.state.slice116 = this.state.slice98 ^ this.state.slice116;
        this.state.slice116 = this.state.slice89 | this.state.slice116;
        this.state.slice116 = this.state.slice67 ^ this.state.slice116;
        this.state.slice60 = this.state.slice116 ^ this.state.slice60;
        // (slice30 | slice60) ^ slice60 equals slice30 & ~slice60. For slice30 = 1 and slice60 = 1
        // this is 1 ^ 1 = 0. Several of the next steps take slice60 & ~slice30 into separate
        // fields.
        this.state.slice116 = this.state.slice30 | this.state.slice60;
        this.state.slice116 = this.state.slice60 ^ this.state.slice116;
        this.state.slice67 = this.state.slice60 & ~this.state.slice30;
        this.state.slice98 = this.state.slice60 & ~this.state.slice122;
        this.state.slice68 = this.state.slice60 & ~this.state.slice30;
        this.state.slice1 = this.state.slice30 | this.state.slice60;
        this.state.slice48 = this.state.slice60 & ~this.state.slice30;
        // slice91 is narrowed by slice39 and flipped by slice164, then feeds slice118 both
        // directly and through the slice55 OR. slice118 finally flips slice10.
        this.state.slice91 = this.state.slice39 & this.state.slice91;
        this.state.slice91 = this.state.slice164 ^ this.state.slice91;
        this.state.slice118 = this.state.slice91 ^ this.state.slice118;
        this.state.slice118 = this.state.slice47 & this.state.slice118;
        this.state.slice91 = this.state.slice55 | this.state.slice91;
        this.state.slice91 = this.state.slice104 ^ this.state.slice91;
        this.state.slice118 = this.state.slice91 ^ this.state.slice118;
        this.state.slice118 = this.state.slice118 & ~this.state.slice89;
        this.state.slice118 = this.state.slice64 ^ this.state.slice118;
        this.state.slice10 = this.state.slice118 ^ this.state.slice10;
        // This is the second part of the slice58/slice77 split. Its result flips slice53, which
        // the next block splits against slice29, slice45, slice110 and slice37.
        this.state.slice77 = this.state.slice77 & ~this.state.slice58;
        this.state.slice77 = this.state.slice70 ^ this.state.slice77;
        this.state.slice53 = this.state.slice77 ^ this.state.slice53;
        this.state.slice77 = this.state.slice29 ^ this.state.slice53;
        this.state.slice77 = this.state.slice77 & ~this.state.slice37;
        this.state.slice70 = this.state.slice53 & this.state.slice110;
        this.state.slice70 = this.state.slice70 & ~this.state.slice37;
        this.state.slice118 = this.state.slice53 & this.state.slice145;
        this.state.slice118 = this.state.slice78 ^ this.state.slice118;
        this.state.slice118 = this.state.slice118 & ~this.state.slice37;
        // slice53 & slice78 XOR slice78 equals slice78 & ~slice53. For slice78 = 1 and slice53 = 1
        // this gives 0.
        this.state.slice64 = this.state.slice53 & this.state.slice78;
        this.state.slice64 = this.state.slice78 ^ this.state.slice64;
        this.state.slice91 = this.state.slice53 & ~this.state.slice29;
        this.state.slice91 = this.state.slice91 & this.state.slice37;
        this.state.slice104 = this.state.slice53 & ~this.state.slice45;
        this.state.slice113 = this.state.slice104 ^ this.state.slice113;
        this.state.slice113 = this.state.slice61 & this.state.slice113;
        this.state.slice104 = this.state.slice53 & ~this.state.slice45;
        this.state.slice104 = this.state.slice94 ^ this.state.slice104;
        this.state.slice118 = this.state.slice104 ^ this.state.slice118;
        this.state.slice113 = this.state.slice118 ^ this.state.slice113;
        this.state.slice113 = this.state.slice113 | this.state.slice7;
        this.state.slice118 = this.state.slice95 ^ this.state.slice53;
        this.state.slice118 = this.state.slice118 ^ this.state.slice37;
        // slice53 & ~slice29 XOR slice29 joins parts that never overlap, giving slice29 | slice53.
        this.state.slice104 = this.state.slice53 & ~this.state.slice29;
        this.state.slice104 = this.state.slice29 ^ this.state.slice104;
        this.state.slice164 = this.state.slice104 & ~this.state.slice37;
        this.state.slice164 = this.state.slice78 ^ this.state.slice164;
        this.state.slice104 = this.state.slice37 | this.state.slice104;
        this.state.slice104 = this.state.slice53 ^ this.state.slice104;
        this.state.slice104 = this.state.slice61 & this.state.slice104;
        this.state.slice104 = this.state.slice164 ^ this.state.slice104;
        this.state.slice113 = this.state.slice104 ^ this.state.slice113;
        // slice2 takes in the slice113 result. The next steps mask it against slice149, slice10
        // and the slice34/slice26 parts built from slice162, slice86 and slice160.
        this.state.slice2 = this.state.slice113 ^ this.state.slice2;
        this.state.slice113 = this.state.slice2 & ~this.state.slice149;
        this.state.slice104 = this.state.slice2 & ~this.state.slice149;
        this.state.slice164 = this.state.slice162 & this.state.slice2;
        this.state.slice164 = this.state.slice10 | this.state.slice164;
        // x & ~m XOR x reduces to x & m, so slice125 becomes slice2 & slice149. It is narrowed by
        // slice135 at the very end.
        this.state.slice125 = this.state.slice2 & ~this.state.slice149;
        this.state.slice125 = this.state.slice2 ^ this.state.slice125;
        this.state.slice112 = this.state.slice86 & ~this.state.slice2;
        this.state.slice101 = this.state.slice2 & ~this.state.slice160;
        this.state.slice101 = this.state.slice101 & ~this.state.slice10;
        this.state.slice103 = this.state.slice53 & ~this.state.slice29;
        this.state.slice103 = this.state.slice110 ^ this.state.slice103;
        this.state.slice73 = this.state.slice103 ^ this.state.slice73;
        this.state.slice73 = this.state.slice61 & this.state.slice73;
        this.state.slice103 = this.state.slice53 & this.state.slice110;
        this.state.slice103 = this.state.slice78 ^ this.state.slice103;
        this.state.slice25 = this.state.slice53 & this.state.slice45;
        this.state.slice91 = this.state.slice25 ^ this.state.slice91;
        this.state.slice91 = this.state.slice61 & this.state.slice91;
        this.state.slice91 = this.state.slice70 ^ this.state.slice91;
        this.state.slice91 = this.state.slice7 | this.state.slice91;
        this.state.slice25 = this.state.slice37 | this.state.slice25;
        this.state.slice25 = this.state.slice64 ^ this.state.slice25;
        this.state.slice73 = this.state.slice25 ^ this.state.slice73;
        // slice95 still holds slice45 & ~slice29 from the slice121 block. Here it is narrowed by
        // slice53 and flipped by slice29 before it flips slice69.
        this.state.slice95 = this.state.slice53 & this.state.slice95;
        this.state.slice95 = this.state.slice29 ^ this.state.slice95;
        this.state.slice69 = this.state.slice95 ^ this.state.slice69;
        this.state.slice69 = this.state.slice61 & ~this.state.slice69;
        this.state.slice145 = this.state.slice145 ^ this.state.slice53;
        this.state.slice95 = this.state.slice53 & ~this.state.slice110;
        this.state.slice95 = this.state.slice143 ^ this.state.slice95;
        this.state.slice95 = this.state.slice37 & ~this.state.slice95;
        this.state.slice95 = this.state.slice103 ^ this.state.slice95;
        this.state.slice87 = this.state.slice95 ^ this.state.slice87;
        this.state.slice91 = this.state.slice87 ^ this.state.slice91;
        this.state.slice4 = this.state.slice91 ^ this.state.slice4;
        // slice4 is updated just before this step, and slice12 was last updated in the slice63
        // block. This step and the rest of the block read both in their new form.
        this.state.slice91 = this.state.slice12 & this.state.slice4;
        this.state.slice87 = this.state.slice4 & this.state.slice26;
        this.state.slice95 = this.state.slice50 & this.state.slice87;
        this.state.slice111 = this.state.slice87 ^ this.state.slice111;
        // slice143 is slice4 & ~slice26, so slice4 & ~slice143 reduces to slice4 & slice26. For
        // slice4 = 1 and slice26 = 0 this is 0.
        this.state.slice143 = this.state.slice4 & ~this.state.slice26;
        this.state.slice25 = this.state.slice4 & ~this.state.slice143;
        this.state.slice64 = this.state.slice50 & ~this.state.slice25;
        this.state.slice70 = this.state.slice50 & ~this.state.slice143;
        this.state.slice17 = this.state.slice50 & this.state.slice143;
        this.state.slice142 = this.state.slice50 & this.state.slice143;
        this.state.slice123 = this.state.slice50 & this.state.slice143;
        this.state.slice123 = this.state.slice26 ^ this.state.slice123;
        this.state.slice95 = this.state.slice143 ^ this.state.slice95;
        this.state.slice158 = this.state.slice50 & this.state.slice143;
        this.state.slice143 = this.state.slice50 & ~this.state.slice143;
        this.state.slice143 = this.state.slice26 ^ this.state.slice143;
        // slice50 & ~slice4 XOR slice4 joins parts that never overlap, giving slice4 | slice50.
        this.state.slice18 = this.state.slice50 & ~this.state.slice4;
        this.state.slice18 = this.state.slice4 ^ this.state.slice18;
        this.state.slice140 = this.state.slice26 ^ this.state.slice4;
        this.state.slice70 = this.state.slice140 ^ this.state.slice70;
        this.state.slice120 = this.state.slice50 & ~this.state.slice140;
        this.state.slice120 = this.state.slice87 ^ this.state.slice120;
        this.state.slice87 = this.state.slice50 & this.state.slice140;
        this.state.slice87 = this.state.slice25 ^ this.state.slice87;
        // slice25 changes meaning from slice4 & slice26 to slice26 | slice4 and then to slice26 &
        // ~slice4. Each form is read before the next, so slice158 and slice64 see the OR form.
        this.state.slice25 = this.state.slice26 | this.state.slice4;
        this.state.slice158 = this.state.slice25 ^ this.state.slice158;
        this.state.slice64 = this.state.slice25 ^ this.state.slice64;
        this.state.slice141 = this.state.slice50 & ~this.state.slice4;
        this.state.slice141 = this.state.slice140 ^ this.state.slice141;
        this.state.slice79 = this.state.slice50 & ~this.state.slice4;
        this.state.slice79 = this.state.slice25 ^ this.state.slice79;
        this.state.slice25 = this.state.slice26 & ~this.state.slice4;
        this.state.slice147 = this.state.slice50 & this.state.slice25;
        this.state.slice142 = this.state.slice25 ^ this.state.slice142;
        this.state.slice137 = this.state.slice25 | this.state.slice4;
        this.state.slice128 = this.state.slice50 & this.state.slice137;
        this.state.slice128 = this.state.slice140 ^ this.state.slice128;
        this.state.slice131 = this.state.slice50 & this.state.slice137;
        this.state.slice131 = this.state.slice26 ^ this.state.slice131;
        // slice94 here is still slice29 & ~slice45 from the slice121 block. The chain ends by
        // flipping slice16, which the next steps split against slice32.
        this.state.slice154 = this.state.slice53 & ~this.state.slice94;
        this.state.slice154 = this.state.slice78 ^ this.state.slice154;
        this.state.slice154 = this.state.slice37 | this.state.slice154;
        this.state.slice154 = this.state.slice103 ^ this.state.slice154;
        this.state.slice69 = this.state.slice154 ^ this.state.slice69;
        this.state.slice69 = this.state.slice69 & ~this.state.slice7;
        this.state.slice69 = this.state.slice73 ^ this.state.slice69;
        this.state.slice16 = this.state.slice69 ^ this.state.slice16;
        // slice16 & ~slice32 XOR slice32 equals slice16 | slice32. The following steps also keep
        // the AND-NOT, XOR and AND parts of the same pair.
        this.state.slice69 = this.state.slice16 & ~this.state.slice32;
        this.state.slice69 = this.state.slice32 ^ this.state.slice69;
        this.state.slice73 = this.state.slice16 & ~this.state.slice32;
        this.state.slice154 = this.state.slice32 ^ this.state.slice16;
        this.state.slice103 = this.state.slice16 & this.state.slice32;
        // slice94 is reassigned only after slice154 has read it. slice77 is then split by slice61
        // into a part for slice94 and a part for slice77, and the result flips slice22.
        this.state.slice94 = this.state.slice53 & ~this.state.slice94;
        this.state.slice94 = this.state.slice110 ^ this.state.slice94;
        this.state.slice77 = this.state.slice94 ^ this.state.slice77;
        this.state.slice94 = this.state.slice61 & ~this.state.slice77;
        this.state.slice94 = this.state.slice118 ^ this.state.slice94;
        this.state.slice77 = this.state.slice61 & this.state.slice77;
        this.state.slice118 = this.state.slice45 ^ this.state.slice53;
        this.state.slice118 = this.state.slice118 & ~this.state.slice37;
        this.state.slice118 = this.state.slice145 ^ this.state.slice118;
        this.state.slice77 = this.state.slice118 ^ this.state.slice77;
        this.state.slice77 = this.state.slice77 & ~this.state.slice7;
        this.state.slice77 = this.state.slice94 ^ this.state.slice77;
        this.state.slice22 = this.state.slice77 ^ this.state.slice22;
        // slice77 is slice60 | slice22, so slice77 & ~slice60 reduces to slice22 & ~slice60. For
        // slice22 = 1 and slice60 = 0 this is 1.
        this.state.slice77 = this.state.slice60 | this.state.slice22;
        this.state.slice48 = this.state.slice77 ^ this.state.slice48;
        this.state.slice94 = this.state.slice77 & ~this.state.slice60;
        this.state.slice94 = this.state.slice30 | this.state.slice94;
        this.state.slice118 = this.state.slice22 & this.state.slice60;
        this.state.slice145 = this.state.slice30 | this.state.slice118;
        this.state.slice145 = this.state.slice77 ^ this.state.slice145;
        this.state.slice110 = this.state.slice30 | this.state.slice118;
        // slice118 is slice22 & slice60, so slice60 & ~slice118 reduces to slice60 & ~slice22. The
        // three copies of slice77 & ~slice30 that follow feed slice56, slice119 and slice77.
        this.state.slice78 = this.state.slice60 & ~this.state.slice118;
        this.state.slice132 = this.state.slice78 ^ this.state.slice30;
        this.state.slice68 = this.state.slice22 ^ this.state.slice68;
        this.state.slice82 = this.state.slice22 ^ this.state.slice60;
        this.state.slice81 = this.state.slice30 | this.state.slice82;
        this.state.slice81 = this.state.slice118 ^ this.state.slice81;
        this.state.slice102 = this.state.slice82 & ~this.state.slice30;
        this.state.slice102 = this.state.slice77 ^ this.state.slice102;
        this.state.slice77 = this.state.slice22 & ~this.state.slice60;
        this.state.slice110 = this.state.slice77 ^ this.state.slice110;
        this.state.slice56 = this.state.slice77 & ~this.state.slice30;
        this.state.slice56 = this.state.slice60 ^ this.state.slice56;
        this.state.slice119 = this.state.slice77 & ~this.state.slice30;
        this.state.slice77 = this.state.slice77 & ~this.state.slice30;
        this.state.slice77 = this.state.slice82 ^ this.state.slice77;
        // slice146 and slice129 are still the values from the slice12 block. slice58 & ~slice88
        // here and slice88 & ~slice58 further down are the two parts that never overlap, and each
        // is XORed with slice129.
        this.state.slice88 = this.state.slice146 ^ this.state.slice88;
        this.state.slice88 = this.state.slice28 | this.state.slice88;
        this.state.slice88 = this.state.slice80 ^ this.state.slice88;
        this.state.slice80 = this.state.slice58 & ~this.state.slice88;
        this.state.slice80 = this.state.slice129 ^ this.state.slice80;
        this.state.slice49 = this.state.slice80 ^ this.state.slice49;
        // OR with slice49 forces the bits where slice49 is 1 before the next XOR. In those bits
        // slice138, slice72, slice150 and slice74 each become the complement of the word XORed in
        // next.
        this.state.slice138 = this.state.slice49 | this.state.slice138;
        this.state.slice138 = this.state.slice99 ^ this.state.slice138;
        this.state.slice138 = this.state.slice134 | this.state.slice138;
        this.state.slice72 = this.state.slice49 | this.state.slice72;
        this.state.slice72 = this.state.slice127 ^ this.state.slice72;
        this.state.slice150 = this.state.slice49 | this.state.slice150;
        this.state.slice150 = this.state.slice66 ^ this.state.slice150;
        this.state.slice150 = this.state.slice150 & ~this.state.slice134;
        this.state.slice144 = this.state.slice144 & ~this.state.slice49;
        this.state.slice144 = this.state.slice100 ^ this.state.slice144;
        this.state.slice74 = this.state.slice49 | this.state.slice74;
        this.state.slice74 = this.state.slice106 ^ this.state.slice74;
        this.state.slice74 = this.state.slice134 | this.state.slice74;
        this.state.slice74 = this.state.slice144 ^ this.state.slice74;
        // slice14 is flipped here. slice74 and slice144 then read the new slice14, and slice1
        // still holds slice30 | slice60 from the slice60 steps.
        this.state.slice14 = this.state.slice74 ^ this.state.slice14;
        this.state.slice74 = this.state.slice14 | this.state.slice30;
        this.state.slice144 = this.state.slice1 & ~this.state.slice14;
        this.state.slice155 = this.state.slice49 | this.state.slice155;
        this.state.slice155 = this.state.slice163 ^ this.state.slice155;
        this.state.slice138 = this.state.slice155 ^ this.state.slice138;
        this.state.slice0 = this.state.slice138 ^ this.state.slice0;
        // slice0 is flipped just before this step, and slice54 was flipped in the slice61 block.
        // These masks use both new values, and slice54 & ~slice0 is taken into several fields.
        this.state.slice138 = this.state.slice32 & ~this.state.slice0;
        this.state.slice138 = this.state.slice8 & ~this.state.slice138;
        this.state.slice155 = this.state.slice54 & ~this.state.slice0;
        this.state.slice163 = this.state.slice54 & ~this.state.slice0;
        this.state.slice106 = this.state.slice54 & this.state.slice0;
        this.state.slice100 = this.state.slice54 & this.state.slice0;
        this.state.slice100 = this.state.slice30 & ~this.state.slice100;
        this.state.slice66 = this.state.slice54 & ~this.state.slice0;
        this.state.slice73 = this.state.slice0 & this.state.slice73;
        this.state.slice154 = this.state.slice154 & ~this.state.slice0;
        this.state.slice127 = this.state.slice54 & ~this.state.slice0;
        this.state.slice127 = this.state.slice127 & this.state.slice30;
        this.state.slice99 = this.state.slice54 & ~this.state.slice0;
        // slice13 still holds the value flipped in by slice137 in the slice96 block. slice153 and
        // slice72 here are the values built there and in the slice49 steps.
        this.state.slice13 = this.state.slice13 & ~this.state.slice49;
        this.state.slice13 = this.state.slice153 ^ this.state.slice13;
        this.state.slice13 = this.state.slice134 | this.state.slice13;
        this.state.slice13 = this.state.slice72 ^ this.state.slice13;
        this.state.slice36 = this.state.slice13 ^ this.state.slice36;
        this.state.slice151 = this.state.slice151 & ~this.state.slice49;
        this.state.slice151 = this.state.slice126 ^ this.state.slice151;
        this.state.slice150 = this.state.slice151 ^ this.state.slice150;
        // slice150 is folded into slice105 and is then reused as a temporary right away. Every
        // later read of slice105 sees the updated word.
        this.state.slice105 = this.state.slice150 ^ this.state.slice105;
        // slice160, slice34, slice114, slice92, slice162 and slice33 still hold the
        // slice26/slice34 parts from the slice26 block. slice105 and slice2 split each of them
        // further.
        this.state.slice150 = this.state.slice105 & this.state.slice160;
        this.state.slice150 = this.state.slice150 & ~this.state.slice2;
        this.state.slice151 = this.state.slice160 ^ this.state.slice105;
        this.state.slice151 = this.state.slice2 | this.state.slice151;
        this.state.slice126 = this.state.slice105 & this.state.slice34;
        this.state.slice126 = this.state.slice33 ^ this.state.slice126;
        this.state.slice33 = this.state.slice126 & ~this.state.slice2;
        this.state.slice13 = this.state.slice105 & this.state.slice114;
        this.state.slice13 = this.state.slice2 | this.state.slice13;
        this.state.slice72 = this.state.slice105 & ~this.state.slice92;
        this.state.slice72 = this.state.slice86 ^ this.state.slice72;
        this.state.slice112 = this.state.slice72 ^ this.state.slice112;
        this.state.slice112 = this.state.slice112 & ~this.state.slice10;
        this.state.slice112 = this.state.slice150 ^ this.state.slice112;
        this.state.slice150 = this.state.slice105 & ~this.state.slice34;
        this.state.slice150 = this.state.slice86 ^ this.state.slice150;
        this.state.slice13 = this.state.slice150 ^ this.state.slice13;
        this.state.slice150 = this.state.slice105 & this.state.slice34;
        this.state.slice150 = this.state.slice34 ^ this.state.slice150;
        this.state.slice150 = this.state.slice2 | this.state.slice150;
        this.state.slice162 = this.state.slice105 & this.state.slice162;
        this.state.slice151 = this.state.slice162 ^ this.state.slice151;
        this.state.slice151 = this.state.slice151 | this.state.slice10;
        this.state.slice162 = this.state.slice105 & this.state.slice34;
        this.state.slice162 = this.state.slice160 ^ this.state.slice162;
        this.state.slice162 = this.state.slice162 & ~this.state.slice2;
        this.state.slice162 = this.state.slice126 ^ this.state.slice162;
        this.state.slice162 = this.state.slice162 & ~this.state.slice10;
        this.state.slice162 = this.state.slice13 ^ this.state.slice162;
        // slice13 is reassigned to (slice2 | slice105) & slice10 only after its earlier value has
        // gone into slice162.
        this.state.slice13 = this.state.slice2 | this.state.slice105;
        this.state.slice13 = this.state.slice10 & this.state.slice13;
        this.state.slice126 = this.state.slice105 & ~this.state.slice86;
        this.state.slice126 = this.state.slice34 ^ this.state.slice126;
        this.state.slice153 = this.state.slice2 | this.state.slice126;
        this.state.slice80 = this.state.slice105 & ~this.state.slice34;
        this.state.slice80 = this.state.slice2 | this.state.slice80;
        this.state.slice80 = this.state.slice126 ^ this.state.slice80;
        this.state.slice92 = this.state.slice105 & ~this.state.slice92;
        this.state.slice92 = this.state.slice160 ^ this.state.slice92;
        this.state.slice126 = this.state.slice105 & this.state.slice160;
        this.state.slice126 = this.state.slice26 ^ this.state.slice126;
        this.state.slice126 = this.state.slice2 | this.state.slice126;
        this.state.slice126 = this.state.slice72 ^ this.state.slice126;
        this.state.slice101 = this.state.slice126 ^ this.state.slice101;
        this.state.slice126 = this.state.slice105 & ~this.state.slice26;
        this.state.slice126 = this.state.slice86 ^ this.state.slice126;
        this.state.slice150 = this.state.slice126 ^ this.state.slice150;
        this.state.slice13 = this.state.slice150 ^ this.state.slice13;
        this.state.slice150 = this.state.slice10 | this.state.slice150;
        this.state.slice150 = this.state.slice80 ^ this.state.slice150;
        this.state.slice33 = this.state.slice126 ^ this.state.slice33;
        this.state.slice33 = this.state.slice33 | this.state.slice10;
        this.state.slice33 = this.state.slice92 ^ this.state.slice33;
        this.state.slice92 = this.state.slice105 & ~this.state.slice160;
        this.state.slice92 = this.state.slice34 ^ this.state.slice92;
        this.state.slice92 = this.state.slice92 & ~this.state.slice2;
        this.state.slice151 = this.state.slice92 ^ this.state.slice151;
        this.state.slice114 = this.state.slice105 & this.state.slice114;
        this.state.slice114 = this.state.slice160 ^ this.state.slice114;
        this.state.slice153 = this.state.slice114 ^ this.state.slice153;
        this.state.slice164 = this.state.slice153 ^ this.state.slice164;
        // This is the second part of the slice58/slice88 split, XORed with slice129. It must run
        // after slice80 has read slice58, since slice58 is overwritten here.
        this.state.slice58 = this.state.slice88 & ~this.state.slice58;
        this.state.slice58 = this.state.slice129 ^ this.state.slice58;
        this.state.slice35 = this.state.slice58 ^ this.state.slice35;
        // slice161 is OR-widened by the new slice35 and gated by slice43. It is then flipped by
        // slice157 and finally flips slice6.
        this.state.slice161 = this.state.slice35 | this.state.slice161;
        this.state.slice161 = this.state.slice133 ^ this.state.slice161;
        this.state.slice161 = this.state.slice161 & this.state.slice43;
        this.state.slice65 = this.state.slice65 & ~this.state.slice35;
        this.state.slice65 = this.state.slice108 ^ this.state.slice65;
        this.state.slice75 = this.state.slice35 | this.state.slice75;
        this.state.slice75 = this.state.slice97 ^ this.state.slice75;
        // slice97 is slice19 & ~slice35, so slice19 & ~slice97 reduces to slice19 & slice35. For
        // slice19 = 1 and slice35 = 0, slice97 = 1 and slice108 = 0.
        this.state.slice97 = this.state.slice19 & ~this.state.slice35;
        this.state.slice108 = this.state.slice19 & ~this.state.slice97;
        this.state.slice133 = this.state.slice3 | this.state.slice108;
        this.state.slice58 = this.state.slice27 | this.state.slice108;
        this.state.slice108 = this.state.slice27 | this.state.slice108;
        this.state.slice108 = this.state.slice57 & this.state.slice108;
        // x & ~slice27 XOR x leaves slice97 & slice27. slice57 then keeps only the bits where that
        // is 1.
        this.state.slice129 = this.state.slice97 & ~this.state.slice27;
        this.state.slice129 = this.state.slice97 ^ this.state.slice129;
        this.state.slice129 = this.state.slice57 & this.state.slice129;
        this.state.slice157 = this.state.slice157 & ~this.state.slice35;
        this.state.slice157 = this.state.slice152 ^ this.state.slice157;
        this.state.slice161 = this.state.slice157 ^ this.state.slice161;
        // slice6 is flipped here. The steps after it read the new slice6: (slice6 | slice122) ^
        // slice122 reduces to slice6 & ~slice122. slice157 and slice161 keep that value where
        // slice60 is set.
        this.state.slice6 = this.state.slice161 ^ this.state.slice6;
        this.state.slice161 = this.state.slice6 | this.state.slice122;
        this.state.slice161 = this.state.slice122 ^ this.state.slice161;
        this.state.slice157 = this.state.slice161 & this.state.slice60;
        this.state.slice161 = this.state.slice161 & this.state.slice60;
        this.state.slice152 = this.state.slice60 & ~this.state.slice6;
        this.state.slice152 = this.state.slice52 & ~this.state.slice152;
        this.state.slice88 = this.state.slice6 | this.state.slice122;
        this.state.slice153 = this.state.slice88 & ~this.state.slice60;
        this.state.slice88 = this.state.slice60 | this.state.slice88;
        // slice114 and slice160 read slice35 against slice27 and slice19. slice160 ends gated by
        // slice11.
        this.state.slice114 = this.state.slice35 ^ this.state.slice27;
        this.state.slice114 = this.state.slice57 & this.state.slice114;
        this.state.slice160 = this.state.slice35 & ~this.state.slice27;
        this.state.slice160 = this.state.slice19 ^ this.state.slice160;
        this.state.slice160 = this.state.slice57 & ~this.state.slice160;
        this.state.slice160 = this.state.slice19 ^ this.state.slice160;
        this.state.slice160 = this.state.slice3 | this.state.slice160;
        this.state.slice160 = this.state.slice129 ^ this.state.slice160;
        this.state.slice160 = this.state.slice160 & ~this.state.slice11;
        this.state.slice130 = this.state.slice35 | this.state.slice130;
        this.state.slice130 = this.state.slice59 ^ this.state.slice130;
        this.state.slice130 = this.state.slice43 & ~this.state.slice130;
        this.state.slice130 = this.state.slice65 ^ this.state.slice130;
        // slice135 takes in slice130 and then gates several values. Where slice135 is 1, slice151
        // becomes slice13, slice101 becomes slice164, and slice112 becomes ~slice162. slice39,
        // slice45 and slice134 take in those results.
        this.state.slice135 = this.state.slice130 ^ this.state.slice135;
        this.state.slice151 = this.state.slice151 & ~this.state.slice135;
        this.state.slice151 = this.state.slice13 ^ this.state.slice151;
        this.state.slice39 = this.state.slice151 ^ this.state.slice39;
        this.state.slice101 = this.state.slice101 & ~this.state.slice135;
        this.state.slice101 = this.state.slice164 ^ this.state.slice101;
        this.state.slice45 = this.state.slice101 ^ this.state.slice45;
        this.state.slice101 = this.state.slice2 & ~this.state.slice135;
        this.state.slice112 = this.state.slice135 | this.state.slice112;
        this.state.slice112 = this.state.slice162 ^ this.state.slice112;
        this.state.slice134 = this.state.slice112 ^ this.state.slice134;
        this.state.slice33 = this.state.slice135 | this.state.slice33;
        this.state.slice33 = this.state.slice150 ^ this.state.slice33;
        this.state.slice33 = this.state.slice33 ^ this.state.slice43;
        this.state.slice125 = this.state.slice125 & ~this.state.slice135;
        // slice76 still holds the slice157 value folded in during the slice51 block. Here it is
        // widened by slice35, flipped by slice107, and gated by slice43.
        this.state.slice76 = this.state.slice35 | this.state.slice76;
        this.state.slice76 = this.state.slice107 ^ this.state.slice76;
        this.state.slice76 = this.state.slice76 & this.state.slice43;
        // slice159 takes in slice35 ^ slice19. slice150 must read slice159 before slice159 is ORed
        // with slice57.
        this.state.slice107 = this.state.slice35 ^ this.state.slice19;
        this.state.slice159 = this.state.slice107 ^ this.state.slice159;
        this.state.slice150 = this.state.slice159 ^ this.state.slice57;
        this.state.slice159 = this.state.slice57 | this.state.slice159;
        this.state.slice112 = this.state.slice35 & ~this.state.slice19;
        this.state.slice162 = this.state.slice112 ^ this.state.slice27;
        this.state.slice162 = this.state.slice162 ^ this.state.slice57;
        this.state.slice93 = this.state.slice112 ^ this.state.slice93;
        this.state.slice108 = this.state.slice93 ^ this.state.slice108;
        this.state.slice108 = this.state.slice108 & ~this.state.slice3;
        this.state.slice164 = this.state.slice112 & ~this.state.slice27;
        this.state.slice151 = this.state.slice112 & ~this.state.slice27;
        this.state.slice151 = this.state.slice97 ^ this.state.slice151;
        this.state.slice58 = this.state.slice112 ^ this.state.slice58;
        // slice57 splits the updated slice58: the part outside slice57 goes into slice13, and
        // slice58 keeps the part inside. The split must be read before slice58 is overwritten.
        this.state.slice13 = this.state.slice57 & ~this.state.slice58;
        this.state.slice13 = this.state.slice151 ^ this.state.slice13;
        this.state.slice108 = this.state.slice13 ^ this.state.slice108;
        this.state.slice58 = this.state.slice57 & this.state.slice58;
        // slice35 & ~slice27 is taken twice into slice13. The first copy is XORed with slice97 and
        // flips slice114; the second is then replaced by slice57 & ~copy.
        this.state.slice13 = this.state.slice35 & ~this.state.slice27;
        this.state.slice13 = this.state.slice97 ^ this.state.slice13;
        this.state.slice114 = this.state.slice13 ^ this.state.slice114;
        this.state.slice114 = this.state.slice114 & ~this.state.slice3;
        this.state.slice13 = this.state.slice35 & ~this.state.slice27;
        this.state.slice13 = this.state.slice57 & ~this.state.slice13;
        // For slice27 = 0, slice35 = 1 and slice19 = 1, slice97 is 0, so slice151 = 1 ^ 0 = 1 and
        // slice130 = 1. slice130 was last folded into slice135 before this reassignment, so that
        // earlier value lives on only there.
        this.state.slice151 = this.state.slice27 | this.state.slice35;
        this.state.slice151 = this.state.slice97 ^ this.state.slice151;
        this.state.slice130 = this.state.slice151 | this.state.slice57;
    }
}
