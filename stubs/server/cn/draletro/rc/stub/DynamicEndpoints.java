/*
 * Part of the stand-in for the app's API server (https://server.example, see app.api.ApiUrls),
 * which can't be had here: in memory, real behaviour, reached through the api.base setting.
 */
package cn.draletro.rc.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stub server's part for posts ("dynamics"): a page of a category's posts, newest first, by
 * offset and limit (/nearby/blogs.php), and one post, which counts as a view
 * (/nearby/blogs/detail.php). A signed-in user uploads a post's files (/nearby/blogs/upload.php,
 * multipart part "file") and adds the post (/nearby/blogs/add.php) to the category NEWEST; tests
 * publish with publish().
 */
public class DynamicEndpoints {

    public static class Post {
        public String id;
        public String category;
        public String userid;
        public String nickname;
        public String content;
        public String cover;
        public String type;
        public String files;
        public volatile int views;
    }

    public static final String NEWEST = "new";

    private static final List<Post> posts = new CopyOnWriteArrayList<>();
    private static final AtomicInteger nextId = new AtomicInteger(1);

    static void register() {
        StubServer.handle("/nearby/blogs.php", (form, caller) -> {
            int offset = number(form.get("offset"));
            int limit = number(form.get("limit"));
            List<Post> newest = new ArrayList<>();
            for (Post post : posts) {
                if (post.category.equals(form.get("category"))) newest.add(post);
            }
            Collections.reverse(newest);
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = offset; i < newest.size() && i < offset + limit; i++) {
                page.add(describe(newest.get(i)));
            }
            return StubServer.singleton("list", page);
        });
        StubServer.handle("/nearby/blogs/detail.php", (form, caller) -> {
            Post post = find(form.get("blog_id"));
            if (post == null) throw new StubServer.Refused("该动态已删除");
            post.views++;
            return StubServer.singleton("dynamic", describe(post));
        });
        StubServer.handle("/nearby/blogs/upload.php", ProfileEndpoints::upload);
        StubServer.handle("/nearby/blogs/add.php", (form, caller) -> {
            StubServer.signedIn(caller);
            Post post = publish(NEWEST, caller.userid, caller.nickname, form.getOrDefault("content", ""));
            post.type = form.get("type");
            post.files = form.getOrDefault("files", "");
            post.cover = post.files.split(",")[0];
            return null;
        });
    }

    /** Publishes a post and answers it. */
    public static Post publish(String category, String userid, String nickname, String content) {
        Post post = new Post();
        post.id = String.valueOf(nextId.getAndIncrement());
        post.category = category;
        post.userid = userid;
        post.nickname = nickname;
        post.content = content;
        post.cover = "";
        posts.add(post);
        return post;
    }

    /** Takes a post down. */
    public static void delete(String id) {
        posts.remove(find(id));
    }

    /** The post, or null. */
    public static Post find(String id) {
        for (Post post : posts) {
            if (post.id.equals(id)) return post;
        }
        return null;
    }

    private static int number(String value) {
        try {
            return Math.max(0, Integer.parseInt(value));
        } catch (RuntimeException e) {
            throw new StubServer.Refused("参数错误");
        }
    }

    private static Map<String, Object> describe(Post post) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", post.id);
        info.put("userid", post.userid);
        info.put("nickname", post.nickname);
        info.put("content", post.content);
        info.put("cover", post.cover);
        info.put("views", post.views);
        return info;
    }
}
