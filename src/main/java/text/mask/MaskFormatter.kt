/*
 * Turns a format string into a list of mask slots and answers whether a character may be typed at
 * a given slot position; characters the tokenizer maps to no slot are dropped, so length counts
 * slots, not format characters.
 */
package text.mask

class MaskFormatter {
    private var editableSlots: MutableList<MaskSlot>? = null
    private lateinit var mask: List<MaskSlot>
    private val tokenizer = SlotTokenizer()
    private lateinit var formatString: String

    fun getFormatString(): String {
        return formatString
    }

    /**
     * With this constructor mask and formatString stay unset, so length, getSlot, getFormatString
     * and acceptsCharAt throw.
     */
    constructor()

    constructor(fmtString: String) {
        formatString = fmtString
        mask = tokenize(fmtString)
    }

    private fun tokenize(s: String): List<MaskSlot> {
        val cs = s.toCharArray()
        val r = ArrayList<MaskSlot>()
        editableSlots = ArrayList()
        for (c in cs) {
            val slot = tokenizer.toSlot(c)
            if (slot != null) {
                if (slot.isEditable()) {
                    editableSlots?.add(slot)
                }
                r.add(slot)
            }
        }
        return r
    }

    fun getSlot(i: Int): MaskSlot {
        return mask[i]
    }

    fun createWatcher(value: String): Watcher {
        return MaskWatcher(this, value)
    }

    /**
     * An index outside the mask, negative or too large, yields false rather than an exception.
     */
    fun acceptsCharAt(c: Char, i: Int): Boolean {
        return try {
            val slot = mask[i]
            slot.isEditable() && slot.accepts(c)
        } catch (e: IndexOutOfBoundsException) {
            false
        }
    }

    val length: Int
        get() = mask.size
}
