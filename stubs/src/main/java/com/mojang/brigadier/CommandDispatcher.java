// Stand-in: the command tree; parses the input word by word through the literals and runs the command found.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", s -> true, null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return root.getChild(node.getLiteral());
    }

    /**
     * Only literal nodes are walked here, word by word. Real Brigadier also parses argument nodes
     * and their values.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        String trimmed = input.trim();
        LiteralCommandNode<S> node = root;
        for (String word : trimmed.split("\\s+")) {
            LiteralCommandNode<S> child = node.getChild(word);
            if (child == null || !child.canUse(source)) {
                node = null;
                break;
            }
            node = child;
        }
        if (node == null || node == root || node.getCommand() == null)
            throw new CommandSyntaxException("Unknown or incomplete command: " + trimmed);
        return node.getCommand().run(new CommandContext<>(source));
    }
}
