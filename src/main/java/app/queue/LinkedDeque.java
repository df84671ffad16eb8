/*
 * A doubly linked deque whose nodes may carry an optional string tag. Elements are appended only
 * at the tail and removed from either end. head, tail and size are public fields shared by every
 * method, and each add and unlink updates all three together, so head and tail are null exactly
 * when size is 0. None of the methods lock, and unlinkFirst and unlinkLast expect to be handed the
 * current head or tail.
 */
package app.queue;

import java.io.Serializable;
import java.util.NoSuchElementException;

public class LinkedDeque<E> implements Serializable {
    // 双向链表
    public transient LinkedDeque.Node<E> head;
    public transient LinkedDeque.Node<E> tail;
    /**
     * Counts linked nodes: each linkLast or linkLastTagged adds one, each unlink removes one, and
     * clear resets it to 0.
     */
    public transient int size = 0;

    /**
     * 向队列尾部插入一个数据
     */
    public void addLast(E e) {
        linkLast(e);
    }

    /**
     * Same as addLast, except the new node also stores tag; no method in this class reads the tag
     * back.
     */
    public void addLastTagged(E e, String tag) {
        linkLastTagged(e, tag);
    }

    /**
     * 清空队列
     */
    public void clear() {
        // next is saved before the node's links are cut, because x.next is nulled inside the loop
        // and could not be followed afterwards.
        for (LinkedDeque.Node<E> x = head; x != null; ) {
            LinkedDeque.Node<E> next = x.next;
            x.data = null;
            x.next = null;
            x.prev = null;
            x = next;
        }
        head = tail = null;
        size = 0;
    }

    /**
     * 获取首元素，而不删除该元素
     */
    public E peekFirst() {
        // Unlike pollFirst, an empty deque throws NoSuchElementException here instead of returning
        // null.
        final LinkedDeque.Node<E> f = head;
        if (f == null)
            throw new NoSuchElementException();
        return f.data;
    }

    /**
     * 将数据链接到队列尾部（数据会成为尾部节点的next）
     */
    public final void linkLast(E data) {
        final LinkedDeque.Node<E> l = tail;
        final LinkedDeque.Node<E> newNode = new LinkedDeque.Node<>(l, data, null);// 生成一个新的节点
        tail = newNode;// 尾部更新为新的节点
        // Example: on an empty deque l is null, so the single new node becomes both head and tail
        // and size is 1; a second add then sets the first node's next to the new tail.
        if (l == null)
            head = newNode;// 如果没有首部，则新节点同时是首部，否则更新prev节点的next
        else
            l.next = newNode;
        size++;
    }

    /**
     * 带有标签的数据插入队列尾部
     */
    public final void linkLastTagged(E data, String tag) {
        final LinkedDeque.Node<E> l = tail;
        final LinkedDeque.Node<E> newNode = new LinkedDeque.Node<>(l, data, null, tag);// 生成一个新的节点
        tail = newNode;// 尾部更新为新的节点
        if (l == null)
            head = newNode;// 如果没有首部，则新节点同时是首部，否则更新prev节点的next
        else
            l.next = newNode;
        size++;
    }

    /**
     * 删除并返回结构中的第一个元素
     */
    public E pollFirst() {
        final LinkedDeque.Node<E> f = head;
        // Returns null on an empty deque; a stored null element also comes back as null, so the
        // two cases look the same to the caller.
        return (f == null) ? null : unlinkFirst(f);
    }

    /**
     * 删除并返回队列尾部数据
     *
     * @return E
     */
    public E pollLast() {
        final LinkedDeque.Node<E> l = tail;
        return (l == null) ? null : unlinkLast(l);
    }

    /**
     * 获取数据数量
     *
     * @return int
     */
    public int size() {
        return size;
    }

    /**
     * 解除对头的引用，删除头数据
     */
    public final E unlinkFirst(LinkedDeque.Node<E> f) {
        // f must be the current, non-null head; head simply becomes f.next, so any other node
        // would corrupt the list.
        final E element = f.data;// 数据信息
        final LinkedDeque.Node<E> next = f.next;// 获取下一个节点
        f.data = null;// 对头数据清空，对头节点指向空
        f.next = null;
        head = next;// 将head节点指向next节点
        // When f was the only node, tail is cleared as well, leaving the deque empty.
        if (next == null)
            tail = null;// 如果next节点是空， 则尾部节点也等于空
        else
            next.prev = null;// 否则就将next节点的prev节点置空
        size--;
        return element;
    }

    /**
     * 删除尾部,与首部一样
     *
     * @return E
     */
    public final E unlinkLast(LinkedDeque.Node<E> l) {
        // l must be the current tail; a tail's next is already null, so only its prev link needs
        // cutting.
        final E element = l.data;
        final LinkedDeque.Node<E> prev = l.prev;
        l.data = null;
        l.prev = null;// help gc
        tail = prev;
        if (prev == null)
            head = null;
        else
            prev.next = null;
        size--;
        return element;
    }

    /**
     * Node with prev and next links and data; tag is set only by the four-argument constructor and
     * stays null otherwise.
     */
    public static class Node<E> {
        public String tag;
        public E data;
        public LinkedDeque.Node<E> next;
        public LinkedDeque.Node<E> prev;

        public Node(LinkedDeque.Node<E> prev, E data, LinkedDeque.Node<E> next) {
            this.data = data;
            this.next = next;
            this.prev = prev;
        }

        public Node(LinkedDeque.Node<E> prev, E data, LinkedDeque.Node<E> next, String tag) {
            this.data = data;
            this.next = next;
            this.prev = prev;
            this.tag = tag;
        }
    }
}
