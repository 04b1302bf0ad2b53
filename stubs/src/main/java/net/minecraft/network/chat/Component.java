// Stand-in: a chat text; getString() gives its plain text.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, Style.f_131099_);
    }

    String getString();

    Style m_7383_();

    default MutableComponent m_6881_() {
        return new MutableComponent(getString(), m_7383_());
    }
}
