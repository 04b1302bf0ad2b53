// Stand-in: one word of a command: who may use it, what it runs, and the words that may follow.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class LiteralCommandNode<S> {
    private final String literal;
    private final Predicate<S> requirement;
    private final Command<S> command;
    private final Map<String, LiteralCommandNode<S>> children = new ConcurrentHashMap<>();

    public LiteralCommandNode(String literal, Predicate<S> requirement, Command<S> command) {
        this.literal = literal;
        this.requirement = requirement;
        this.command = command;
    }

    public String getLiteral() {
        return literal;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public Command<S> getCommand() {
        return command;
    }

    public LiteralCommandNode<S> getChild(String name) {
        return children.get(name);
    }

    public void addChild(LiteralCommandNode<S> node) {
        LiteralCommandNode<S> old = children.get(node.literal);
        if (old == null) {
            children.put(node.literal, node);
            return;
        }
        // Registering the same word again merges its children, as brigadier does.
        LiteralCommandNode<S> merged = new LiteralCommandNode<>(node.literal, node.requirement, node.command != null ? node.command : old.command);
        old.children.values().forEach(merged::addChild);
        node.children.values().forEach(merged::addChild);
        children.put(node.literal, merged);
    }
}
