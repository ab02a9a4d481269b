[{"name": "simpleexoplayerview1", "type": "anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper", "left": 10, "top": 10, "width": 300, "height": 200}]
