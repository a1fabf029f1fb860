/*
 * Abstract base class: subclasses implement onChange, which receives a text value and an integer
 * position.
 */
package cn.quabevo.lmb.widget.keyboard.carKeyboard.impl

abstract class EasyKeyboardImpl {
    abstract fun onChange(text: String, pos: Int)
}
